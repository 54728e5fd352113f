/*
 * Butter Knife binding for UserOtherProfileActivity: the constructors look up the four views by id
 * and assign them to the activity's fields, and unbind clears them again.
 */
package pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class UserOtherProfileActivity_ViewBinding implements Unbinder {
  private UserOtherProfileActivity target;

  @UiThread
  public UserOtherProfileActivity_ViewBinding(UserOtherProfileActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserOtherProfileActivity_ViewBinding(UserOtherProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.headAvatar = Utils.findRequiredViewAsType(source, R.id.user_head_avatar, "field 'headAvatar'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'tvNickName'", TextView.class);
    target.txInfo = Utils.findRequiredViewAsType(source, R.id.tx_user_info, "field 'txInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserOtherProfileActivity target = this.target;
    // A second unbind throws, because the first call sets target to null before the fields are
    // reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.headAvatar = null;
    target.tvNickName = null;
    target.txInfo = null;
  }
}
