/*
 * Connects FamilyDocTeamMemberActivity's title bar and member list fields to their views, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view, while the two-argument form searches any given root view.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds FamilyDocTeamMemberActivity's title bar and list.
 */
public class FamilyDocTeamMemberActivity_ViewBinding implements Unbinder {
  private FamilyDocTeamMemberActivity target;

  @UiThread
  public FamilyDocTeamMemberActivity_ViewBinding(FamilyDocTeamMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDocTeamMemberActivity_ViewBinding(FamilyDocTeamMemberActivity target, View source) {
    this.target = target;

    // If the id is missing or its view has another type, binding fails at once with a message
    // naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.member_list, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDocTeamMemberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw above.
    this.target = null;

    target.titleBar = null;
    target.listView = null;
  }
}
