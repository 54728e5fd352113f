/*
 * Binds a history row's four text views (result, score, time, type) to the Holder's fields by id,
 * and nulls them on unbind. A missing id or a wrong view class throws IllegalStateException. A
 * second unbind call throws because target is already null.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pelravex.com.huanzhezhongmu.R;

public class PingguHisAdapter$Holder_ViewBinding implements Unbinder {
  private PingguHisAdapter.Holder target;

  @UiThread
  public PingguHisAdapter$Holder_ViewBinding(PingguHisAdapter.Holder target, View source) {
    this.target = target;

    target.result = Utils.findRequiredViewAsType(source, R.id.tx_pinggu_result, "field 'result'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tx_pinggu_score, "field 'score'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tx_pinggu_time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tx_pinggu_type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PingguHisAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.result = null;
    target.score = null;
    target.time = null;
    target.type = null;
  }
}
