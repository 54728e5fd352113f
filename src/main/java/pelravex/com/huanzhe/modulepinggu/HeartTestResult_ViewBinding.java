/*
 * Binds HeartTestResult's title bar and result text, and sends clicks on the back button to its
 * back method. unbind clears the fields, detaches the listener and refuses a second call.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class HeartTestResult_ViewBinding implements Unbinder {
  private HeartTestResult target;

  /**
   * Held only so that unbind can remove the listener it installs.
   */
  private View viewBtnBack;

  @UiThread
  public HeartTestResult_ViewBinding(HeartTestResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartTestResult_ViewBinding(final HeartTestResult target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txresult = Utils.findRequiredViewAsType(source, R.id.tx_result, "field 'txresult'", TextView.class);
    // Only the click is bound, so no cast is made. A missing id fails with the method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTestResult target = this.target;
    // A cleared target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txresult = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
