/*
 * Binds UpdatePassActivity's title bar and its three password inputs (old, first entry, second
 * entry) by id, and sends taps on btn_confirm to updatepass(). unbind() clears the four fields and
 * detaches the click listener.
 */
package pelravex.com.huanzhe.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class UpdatePassActivity_ViewBinding implements Unbinder {
  private UpdatePassActivity target;

  private View btnConfirmView;

  @UiThread
  public UpdatePassActivity_ViewBinding(UpdatePassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassActivity_ViewBinding(final UpdatePassActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // Field names and view ids differ, for example ed_old comes from ed_old_pass and fir_pass from
    // ed_first_pass. The quoted text is only used in the exception message when a view is missing.
    target.ed_old = Utils.findRequiredViewAsType(source, R.id.ed_old_pass, "field 'ed_old'", EditText.class);
    target.fir_pass = Utils.findRequiredViewAsType(source, R.id.ed_first_pass, "field 'fir_pass'", EditText.class);
    target.sec_pass = Utils.findRequiredViewAsType(source, R.id.ed_sec_pass, "field 'sec_pass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'updatepass'");
    btnConfirmView = view;
    // The listener captures target directly, so it keeps calling updatepass() until unbind removes
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatepass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ed_old = null;
    target.fir_pass = null;
    target.sec_pass = null;

    // Removing the listener before dropping btnConfirmView stops the button from calling into the
    // activity after unbinding.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
