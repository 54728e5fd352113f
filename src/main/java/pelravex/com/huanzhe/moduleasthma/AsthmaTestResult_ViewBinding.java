/*
 * Assigns AsthmaTestResult's six annotated view fields from its layout and clears them on unbind.
 * There are no click handlers. The one-argument constructor searches under the window's decor
 * view, so the content view must already be set.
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

public class AsthmaTestResult_ViewBinding implements Unbinder {
  private AsthmaTestResult target;

  @UiThread
  public AsthmaTestResult_ViewBinding(AsthmaTestResult target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AsthmaTestResult_ViewBinding(AsthmaTestResult target, View source) {
    this.target = target;

    // Any missing or mistyped view fails here, with the field named in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txtotal = Utils.findRequiredViewAsType(source, R.id.tx_total, "field 'txtotal'", TextView.class);
    target.txscore = Utils.findRequiredViewAsType(source, R.id.tx_asthma_score, "field 'txscore'", TextView.class);
    target.txdes = Utils.findRequiredViewAsType(source, R.id.tx_asthma_des, "field 'txdes'", TextView.class);
    target.txresult = Utils.findRequiredViewAsType(source, R.id.tx_des, "field 'txresult'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.img_score_type, "field 'type'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AsthmaTestResult target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.titleBar = null;
    target.txtotal = null;
    target.txscore = null;
    target.txdes = null;
    target.txresult = null;
    target.type = null;
  }
}
