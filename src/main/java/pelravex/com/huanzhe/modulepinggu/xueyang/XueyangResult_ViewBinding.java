/*
 * Looks up the five views of XueyangResult in the given view tree and stores them in its fields;
 * unbind clears them again.
 */
package pelravex.com.huanzhe.modulepinggu.xueyang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class XueyangResult_ViewBinding implements Unbinder {
  private XueyangResult target;

  @UiThread
  public XueyangResult_ViewBinding(XueyangResult target) {
    // When no view is given, the search starts at the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XueyangResult_ViewBinding(XueyangResult target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txoxy = Utils.findRequiredViewAsType(source, R.id.tx_oxy, "field 'txoxy'", TextView.class);
    target.txheart = Utils.findRequiredViewAsType(source, R.id.tx_heart, "field 'txheart'", TextView.class);
    target.txtime = Utils.findRequiredViewAsType(source, R.id.tx_time, "field 'txtime'", TextView.class);
    target.txresult = Utils.findRequiredViewAsType(source, R.id.tx_result, "field 'txresult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XueyangResult target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txoxy = null;
    target.txheart = null;
    target.txtime = null;
    target.txresult = null;
  }
}
