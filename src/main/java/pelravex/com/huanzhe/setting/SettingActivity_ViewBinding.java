/*
 * Binds SettingActivity: the constructor looks up four views by id and writes them into the
 * activity's package-private fields. It then attaches a debouncing click listener to six views,
 * each forwarding to the matching @OnClick method. Those six views are kept in fields so unbind
 * can detach the listeners and null every reference. unbind may run once; a second call throws.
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

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which doubles as the guard against unbinding twice.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View linAccountView;

  private View linVersionView;

  private View linAboutView;

  private View linFeedbackView;

  private View btnLogoutView;

  private View linUploadView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txversion = Utils.findRequiredViewAsType(source, R.id.tx_version, "field 'txversion'", TextView.class);
    target.txnoupload = Utils.findRequiredViewAsType(source, R.id.tx_noupload, "field 'txnoupload'", TextView.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_account, "method 'goaccount'");
    linAccountView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread's next posted task, so a fast double tap opens AccountManager once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goaccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_version, "method 'goversion'");
    linVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goversion();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_about, "method 'goabout'");
    linAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goabout();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_feedback, "method 'gofeedback'");
    linFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gofeedback();
      }
    });
    // Logout is debounced too, so a double tap does not run the logout sequence twice.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'logout'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_upload, "method 'goNoUpLoad'");
    linUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNoUpLoad();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txversion = null;
    target.txnoupload = null;
    target.llNew = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view field is cleared.
    linAccountView.setOnClickListener(null);
    linAccountView = null;
    linVersionView.setOnClickListener(null);
    linVersionView = null;
    linAboutView.setOnClickListener(null);
    linAboutView = null;
    linFeedbackView.setOnClickListener(null);
    linFeedbackView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
    linUploadView.setOnClickListener(null);
    linUploadView = null;
  }
}
