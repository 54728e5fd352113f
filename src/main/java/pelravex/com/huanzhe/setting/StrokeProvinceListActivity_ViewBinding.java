/*
 * Looks up StrokeProvinceListActivity's title bar and address list by id and stores them in its
 * fields. unbind() clears them so the activity no longer holds the views.
 */
package pelravex.com.huanzhe.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class StrokeProvinceListActivity_ViewBinding implements Unbinder {
  private StrokeProvinceListActivity target;

  @UiThread
  public StrokeProvinceListActivity_ViewBinding(StrokeProvinceListActivity target) {
    // The one-argument form searches the window's decor view, so setContentView must have run
    // first or findRequiredViewAsType fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrokeProvinceListActivity_ViewBinding(StrokeProvinceListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrokeProvinceListActivity target = this.target;
    // This guard makes unbind single-use: after the first call target is null and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lvAddress = null;
  }
}
