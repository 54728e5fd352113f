/*
 * Connects EntryCopd's four view fields to the layout and routes clicks on the three part rows to
 * gost, gommrc and gowalk. The three row views are kept so that unbind can detach their listeners
 * and drop every reference in the reverse direction.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class EntryCopd_ViewBinding implements Unbinder {
  private EntryCopd target;

  private View viewLinSt;

  private View viewLinMmrc;

  private View viewLinWalk;

  @UiThread
  public EntryCopd_ViewBinding(EntryCopd target) {
    // With no source given, views are looked up from the activity's whole window, so this must run
    // after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntryCopd_ViewBinding(final EntryCopd target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txst = Utils.findRequiredViewAsType(source, R.id.tx_st, "field 'txst'", TextView.class);
    target.txmmrc = Utils.findRequiredViewAsType(source, R.id.tx_mmrc, "field 'txmmrc'", TextView.class);
    target.txwalk = Utils.findRequiredViewAsType(source, R.id.tx_walk, "field 'txwalk'", TextView.class);
    // Each part row gets a debouncing listener, so a quick double tap opens its page only once.
    view = Utils.findRequiredView(source, R.id.lin_st, "method 'gost'");
    viewLinSt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gost();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mmrc, "method 'gommrc'");
    viewLinMmrc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gommrc();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_walk, "method 'gowalk'");
    viewLinWalk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gowalk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EntryCopd target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txst = null;
    target.txmmrc = null;
    target.txwalk = null;

    // Listeners are removed before the views are forgotten, so the rows no longer hold the
    // activity through the anonymous listeners.
    viewLinSt.setOnClickListener(null);
    viewLinSt = null;
    viewLinMmrc.setOnClickListener(null);
    viewLinMmrc = null;
    viewLinWalk.setOnClickListener(null);
    viewLinWalk = null;
  }
}
