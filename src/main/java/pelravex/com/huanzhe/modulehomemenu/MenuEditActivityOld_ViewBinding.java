/*
 * Looks up MenuEditActivityOld's title bar and list view in the given root and assigns them to the
 * activity; unbind sets them back to null.
 */
package pelravex.com.huanzhe.modulehomemenu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds MenuEditActivityOld's title bar and list.
 */
public class MenuEditActivityOld_ViewBinding implements Unbinder {
  private MenuEditActivityOld target;

  @UiThread
  public MenuEditActivityOld_ViewBinding(MenuEditActivityOld target) {
    // Needs setContentView to have run, because the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuEditActivityOld_ViewBinding(MenuEditActivityOld target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_menu, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuEditActivityOld target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
  }
}
