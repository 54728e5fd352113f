/*
 * Binds the views of the result layout into SleepTestResult's fields, and nulls those fields again
 * on unbind.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class SleepTestResult_ViewBinding implements Unbinder {
  private SleepTestResult target;

  @UiThread
  public SleepTestResult_ViewBinding(SleepTestResult target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepTestResult_ViewBinding(SleepTestResult target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.txtotal = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'txtotal'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txscore = Utils.findRequiredViewAsType(source, R.id.tx_asthma_score, "field 'txscore'", TextView.class);
    target.txdes = Utils.findRequiredViewAsType(source, R.id.tx_asthma_des, "field 'txdes'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.img_score_type, "field 'type'", ImageView.class);
    target.txresult = Utils.findRequiredViewAsType(source, R.id.tx_des, "field 'txresult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepTestResult target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so each
    // activity's fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtotal = null;
    target.titleBar = null;
    target.txscore = null;
    target.txdes = null;
    target.type = null;
    target.txresult = null;
  }
}
