/*
 * Looks up SickShowActivity's list, title bar and swipe-refresh layout by id and assigns them to
 * its fields. unbind() nulls them, and a second unbind throws.
 */
package pelravex.com.huanzhe.sickmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class SickShowActivity_ViewBinding implements Unbinder {
  private SickShowActivity target;

  @UiThread
  public SickShowActivity_ViewBinding(SickShowActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SickShowActivity_ViewBinding(SickShowActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the stated class; for
    // example, mRefreshLayout must be a SwipeRefreshLayout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SickShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.titleBar = null;
    target.mSwipeRefreshLayout = null;
  }
}
