/*
 * Binds BmiActivity's title bar, its two inputs and its two result texts, and routes clicks on the
 * calculate button to calc. unbind clears the fields and detaches that listener, and it may run
 * only once.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class BmiActivity_ViewBinding implements Unbinder {
  private BmiActivity target;

  /**
   * Kept so that unbind can remove the click listener, which otherwise holds the activity through
   * target.
   */
  private View viewCalc;

  @UiThread
  public BmiActivity_ViewBinding(BmiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BmiActivity_ViewBinding(final BmiActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.edhigh = Utils.findRequiredViewAsType(source, R.id.ed_height, "field 'edhigh'", EditText.class);
    target.edweight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'edweight'", EditText.class);
    target.txbmi = Utils.findRequiredViewAsType(source, R.id.tx_bmi, "field 'txbmi'", TextView.class);
    target.txresult = Utils.findRequiredViewAsType(source, R.id.tx_bmi_result, "field 'txresult'", TextView.class);
    // Looked up without a type cast because only its click is bound. A missing id fails with the
    // method name in the message.
    view = Utils.findRequiredView(source, R.id.btn_calc, "method 'calc'");
    viewCalc = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous one
    // has been handled, which lowers the chance that a double tap saves two records.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.calc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BmiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edhigh = null;
    target.edweight = null;
    target.txbmi = null;
    target.txresult = null;

    viewCalc.setOnClickListener(null);
    viewCalc = null;
  }
}
