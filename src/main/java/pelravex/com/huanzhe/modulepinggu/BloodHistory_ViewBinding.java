/*
 * Looks up BloodHistory's title bar, kind radio group and history list in the window and writes
 * them into the activity's fields. unbind later clears those fields, and it may run only once.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds BloodHistory's title bar, kind tabs and list.
 */
public class BloodHistory_ViewBinding implements Unbinder {
  private BloodHistory target;

  @UiThread
  public BloodHistory_ViewBinding(BloodHistory target) {
    // Uses the decor view as the search root, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BloodHistory_ViewBinding(BloodHistory target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.rgKind = Utils.findRequiredViewAsType(source, R.id.rg_kind, "field 'rgKind'", RadioGroup.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_history, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BloodHistory target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rgKind = null;
    target.listView = null;
  }
}
