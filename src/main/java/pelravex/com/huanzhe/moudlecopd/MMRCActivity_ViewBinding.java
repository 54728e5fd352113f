/*
 * Connects `MMRCActivity`'s bound fields and click handlers to its views. The constructor looks up
 * the title bar and radio group and assigns them to the activity. It also attaches click listeners
 * to the five rows and the save button that call `lin1` to `lin5` and `save`. The clicked views
 * are kept so that `unbind` can detach their listeners and clear every reference. `unbind` works
 * once, and a second call throws.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.widget.MyRadioGroup;
import pelravex.com.huanzhezhongmu.R;

public class MMRCActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which also serves as the mark that the bindings were already cleared.
   */
  private MMRCActivity target;

  /**
   * Row views are held only so `unbind` can remove their listeners.
   */
  private View lin1View;

  private View lin2View;

  private View lin3View;

  private View lin4View;

  private View lin5View;

  private View btnSaveView;

  @UiThread
  public MMRCActivity_ViewBinding(MMRCActivity target) {
    // Uses the window's decor view as the root that all ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MMRCActivity_ViewBinding(final MMRCActivity target, View source) {
    this.target = target;

    View view;
    // The text names the field in the error raised when the view is missing or of the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_chose, "field 'radioGroup'", MyRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.lin1, "method 'lin1'");
    lin1View = view;
    // `DebouncingOnClickListener` ignores clicks that come in quick succession, so a double tap
    // does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'lin2'");
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'lin3'");
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'lin4'");
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin4();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin5, "method 'lin5'");
    lin5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin5();
      }
    });
    // Rapid taps on save go through the same debouncing, which limits duplicate uploads from
    // `save`.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MMRCActivity target = this.target;
    // Checked before clearing so a repeated call fails instead of dereferencing the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.radioGroup = null;

    // Removing the listeners drops the views' references to the activity before the fields are
    // nulled.
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
    lin5View.setOnClickListener(null);
    lin5View = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
