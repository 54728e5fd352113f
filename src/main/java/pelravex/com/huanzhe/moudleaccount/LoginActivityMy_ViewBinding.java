/*
 * Binds LoginActivityMy's views and click handlers in ButterKnife's generated form. The
 * constructor looks up each required view in the source, fills the activity's three view fields,
 * and gives each button a debouncing listener that calls the matching activity method. The button
 * views are kept so unbind can remove their listeners and drop every reference. unbind may run
 * once per binding; a second call throws IllegalStateException.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import pelravex.com.huanzhezhongmu.R;

public class LoginActivityMy_ViewBinding implements Unbinder {
  private LoginActivityMy target;

  private View loginView;
  private View findPassView;
  private View regView;
  private View wxView;
  private View idCardView;

  @UiThread
  public LoginActivityMy_ViewBinding(LoginActivityMy target) {
    // The one-argument form binds against the window's decor view, so the layout must already be
    // set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivityMy_ViewBinding(final LoginActivityMy target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or has another type, the lookup fails with an exception
    // that names the quoted field.
    target.edphone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edphone'", EditText.class);
    target.edpass = Utils.findRequiredViewAsType(source, R.id.ed_pass, "field 'edpass'", EditText.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    loginView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a double tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_find, "method 'findpass'");
    findPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.findpass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_reg, "method 'reg'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reg();
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'wx'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wx();
      }
    });
    view = Utils.findRequiredView(source, R.id.idCard_img, "method 'idCard'");
    idCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivityMy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.edphone = null;
    target.edpass = null;
    target.avatar = null;

    loginView.setOnClickListener(null);
    loginView = null;
    findPassView.setOnClickListener(null);
    findPassView = null;
    regView.setOnClickListener(null);
    regView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    idCardView.setOnClickListener(null);
    idCardView = null;
  }
}
