/*
 * Stores EntryPrescActivity's title bar and four input fields from the layout into its fields and
 * makes the save button call save through a debounced listener. The button view is kept so unbind
 * can detach the listener along with clearing the fields. The one-argument constructor uses the
 * window's decor view, so the content view must already be set.
 */
package pelravex.com.huanzhe.moudlepresc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds EntryPrescActivity's fields and routes the save button to save.
 */
public class EntryPrescActivity_ViewBinding implements Unbinder {
  private EntryPrescActivity target;

  /**
   * Held only so unbind can clear its listener.
   */
  private View saveView;

  @UiThread
  public EntryPrescActivity_ViewBinding(EntryPrescActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryPrescActivity_ViewBinding(final EntryPrescActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_medicine_name, "field 'edName'", EditText.class);
    target.edDosage = Utils.findRequiredViewAsType(source, R.id.ed_dosage, "field 'edDosage'", EditText.class);
    target.edUnit = Utils.findRequiredViewAsType(source, R.id.ed_unit, "field 'edUnit'", EditText.class);
    target.edTimes = Utils.findRequiredViewAsType(source, R.id.ed_times, "field 'edTimes'", EditText.class);
    // Lookup by id alone, with no type check, because only a click listener is attached.
    View view = Utils.findRequiredView(source, R.id.btn_presc_save, "method 'save'");
    saveView = view;
    // A debouncing listener, so a rapid double tap triggers save, and so the post request, only
    // once.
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
    EntryPrescActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edName = null;
    target.edDosage = null;
    target.edUnit = null;
    target.edTimes = null;

    // The listener is cleared before the reference is dropped so the button no longer calls the
    // released activity.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
