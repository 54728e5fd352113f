/*
 * Binds PatientAddressActivity's title bar and sends clicks on tx_choose to its choose method;
 * unbind reverses both. The layout must contain both ids, because each lookup is required.
 */
package pelravex.com.huanzhe.modulechat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class PatientAddressActivity_ViewBinding implements Unbinder {
  private PatientAddressActivity target;

  private View chooseView;

  @UiThread
  public PatientAddressActivity_ViewBinding(PatientAddressActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatientAddressActivity_ViewBinding(final PatientAddressActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tx_choose, "method 'choose'");
    // Kept so unbind can remove the listener from this view.
    chooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatientAddressActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    chooseView.setOnClickListener(null);
    chooseView = null;
  }
}
