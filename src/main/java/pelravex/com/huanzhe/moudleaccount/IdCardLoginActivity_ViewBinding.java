/*
 * Connects IdCardLoginActivity to its layout. The constructor finds the four fields and the login
 * button by id in the given root view, assigns them straight into the activity, and routes button
 * clicks to login through a debouncing listener. unbind reverses this by nulling the fields and
 * the listener; a second call finds target null and throws IllegalStateException.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import pelravex.com.huanzhezhongmu.R;

public class IdCardLoginActivity_ViewBinding implements Unbinder {
  private IdCardLoginActivity target;

  private View btnIdcardLoginView;

  @UiThread
  public IdCardLoginActivity_ViewBinding(IdCardLoginActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdCardLoginActivity_ViewBinding(IdCardLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'avatar'", CircleImageView.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", EaseTitleBar.class);
    target.ed_idcard_num = Utils.findRequiredViewAsType(source, R.id.ed_idcard_num, "field 'ed_idcard_num'", EditText.class);
    target.ed_idcard_pass = Utils.findRequiredViewAsType(source, R.id.ed_idcard_pass, "field 'ed_idcard_pass'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_idcard_login, "method 'login'");
    btnIdcardLoginView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not start
    // two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdCardLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.title_bar = null;
    target.ed_idcard_num = null;
    target.ed_idcard_pass = null;

    // Clearing the listener means the button no longer refers to this binding or its target.
    btnIdcardLoginView.setOnClickListener(null);
    btnIdcardLoginView = null;
  }
}
