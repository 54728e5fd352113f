/*
 * Writes PingguHis's title bar and list view into its fields from the window, failing with the
 * field name when an id is missing. unbind nulls the fields again, and only once.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class PingguHis_ViewBinding implements Unbinder {
  private PingguHis target;

  @UiThread
  public PingguHis_ViewBinding(PingguHis target) {
    // Searches the whole decor view, so the activity's layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingguHis_ViewBinding(PingguHis target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingguHis target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
  }
}
