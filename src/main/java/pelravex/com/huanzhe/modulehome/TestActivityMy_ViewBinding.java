/*
 * Looks up TestActivityMy's title bar and its score and result text views in the given root and
 * assigns them to the activity; unbind sets them back to null. No click handlers are bound.
 */
package pelravex.com.huanzhe.modulehome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class TestActivityMy_ViewBinding implements Unbinder {
  private TestActivityMy target;

  @UiThread
  public TestActivityMy_ViewBinding(TestActivityMy target) {
    // The decor view is the search root, so setContentView must come before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivityMy_ViewBinding(TestActivityMy target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txscore = Utils.findRequiredViewAsType(source, R.id.tx_score, "field 'txscore'", TextView.class);
    target.txresult = Utils.findRequiredViewAsType(source, R.id.tx_result, "field 'txresult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivityMy target = this.target;
    // A repeated unbind throws, and after the first call the activity's three fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txscore = null;
    target.txresult = null;
  }
}
