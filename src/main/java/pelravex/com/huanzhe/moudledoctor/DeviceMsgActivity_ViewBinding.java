/*
 * Connects DeviceMsgActivity's title bar, SIM and code labels and action button to the layout, and
 * sends button taps to change. The button is looked up once and kept, so that unbind can detach
 * its listener and clear each field.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds DeviceMsgActivity's views and routes the button to change.
 */
public class DeviceMsgActivity_ViewBinding implements Unbinder {
  private DeviceMsgActivity target;

  private View deviceView;

  @UiThread
  public DeviceMsgActivity_ViewBinding(DeviceMsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceMsgActivity_ViewBinding(final DeviceMsgActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txSim = Utils.findRequiredViewAsType(source, R.id.tx_device_sim, "field 'txSim'", TextView.class);
    target.txCode = Utils.findRequiredViewAsType(source, R.id.tx_device_code, "field 'txCode'", TextView.class);
    // One lookup serves both the button field and its click method, as the description string
    // states.
    View view = Utils.findRequiredView(source, R.id.btn_device, "field 'btnDevice' and method 'change'");
    // castView checks the type, so a layout whose btn_device is not a Button fails at bind time.
    target.btnDevice = Utils.castView(view, R.id.btn_device, "field 'btnDevice'", Button.class);
    deviceView = view;
    // Debounced, so a double tap does not send two bind or unbind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.change();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMsgActivity target = this.target;
    // Throws on a second unbind, after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txSim = null;
    target.txCode = null;
    target.btnDevice = null;

    deviceView.setOnClickListener(null);
    deviceView = null;
  }
}
