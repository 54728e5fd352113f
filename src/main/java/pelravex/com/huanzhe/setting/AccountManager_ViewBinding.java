/*
 * Connects AccountManager to its layout. The constructor looks up the title bar, the two text
 * views and the four row and label views and stores them in the activity's fields. Three rows
 * (change password, ID card, username) get debounced click listeners that call changepass,
 * myidcard and myuser. unbind clears every field, removes the listeners and refuses to run twice.
 */
package pelravex.com.huanzhe.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class AccountManager_ViewBinding implements Unbinder {
  private AccountManager target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View changePassView;

  private View myidcardView;

  private View myusernameView;

  @UiThread
  public AccountManager_ViewBinding(AccountManager target) {
    // Uses the window's decor view as the root that views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManager_ViewBinding(final AccountManager target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tx_usernmae, "field 'username'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.tx_idcard, "field 'idcard'", TextView.class);
    // One lookup serves both the lin_change_pass field and the changepass click.
    view = Utils.findRequiredView(source, R.id.lin_change_pass, "field 'lin_change_pass' and method 'changepass'");
    // Casts the view to LinearLayout, with the field name used in the error message if the cast
    // fails.
    target.lin_change_pass = Utils.castView(view, R.id.lin_change_pass, "field 'lin_change_pass'", LinearLayout.class);
    changePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changepass();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_myidcard, "field 'lin_myidcard' and method 'myidcard'");
    target.lin_myidcard = Utils.castView(view, R.id.lin_myidcard, "field 'lin_myidcard'", LinearLayout.class);
    myidcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myidcard();
      }
    });
    target.lin_account_name = Utils.findRequiredViewAsType(source, R.id.lin_account_name, "field 'lin_account_name'", LinearLayout.class);
    target.lin_account_relation = Utils.findRequiredViewAsType(source, R.id.lin_account_relation, "field 'lin_account_relation'", LinearLayout.class);
    target.set_account_name = Utils.findRequiredViewAsType(source, R.id.set_account_name, "field 'set_account_name'", TextView.class);
    target.set_account_relation = Utils.findRequiredViewAsType(source, R.id.set_account_relation, "field 'set_account_relation'", TextView.class);
    // lin_myusername is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.lin_myusername, "method 'myuser'");
    myusernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myuser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManager target = this.target;
    // A second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.username = null;
    target.idcard = null;
    target.lin_change_pass = null;
    target.lin_myidcard = null;
    target.lin_account_name = null;
    target.lin_account_relation = null;
    target.set_account_name = null;
    target.set_account_relation = null;

    // Removes the listeners, so later clicks cannot reach the released activity.
    changePassView.setOnClickListener(null);
    changePassView = null;
    myidcardView.setOnClickListener(null);
    myidcardView = null;
    myusernameView.setOnClickListener(null);
    myusernameView = null;
  }
}
