/*
 * Connects AsthmaDaily's annotated fields and its save click to the views of its layout, and
 * undoes that link on unbind. The one-argument constructor looks views up under the window's decor
 * view, so it works only after setContentView.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class AsthmaDaily_ViewBinding implements Unbinder {
  private AsthmaDaily target;

  /**
   * Kept so that unbind can detach the click listener from the save button.
   */
  private View viewSave;

  @UiThread
  public AsthmaDaily_ViewBinding(AsthmaDaily target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsthmaDaily_ViewBinding(final AsthmaDaily target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent or the view has another type, and the message
    // names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.edpef = Utils.findRequiredViewAsType(source, R.id.ed_pef, "field 'edpef'", EditText.class);
    target.edsymptom = Utils.findRequiredViewAsType(source, R.id.ed_symptom, "field 'edsymptom'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    viewSave = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset,
    // so one tap starts one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AsthmaDaily target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edpef = null;
    target.edsymptom = null;
    target.listView = null;

    // Removing the listener drops the activity reference held by the anonymous listener.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
