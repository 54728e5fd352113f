/*
 * Binds WalkActivityMy's title bar and result text, and sends taps on btn_start to start through a
 * debouncing listener; unbind detaches the listener and clears the fields. Each id is required, so
 * the layout must contain all three.
 */
package pelravex.com.huanzhe.modulehome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class WalkActivityMy_ViewBinding implements Unbinder {
  private WalkActivityMy target;

  private View viewStart;

  @UiThread
  public WalkActivityMy_ViewBinding(WalkActivityMy target) {
    // The decor view is the search root, so the content view has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalkActivityMy_ViewBinding(final WalkActivityMy target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txresult = Utils.findRequiredViewAsType(source, R.id.tx_walk_result, "field 'txresult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'start'");
    viewStart = view;
    // Debouncing stops a quick double tap from opening two dialogs and two timers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalkActivityMy target = this.target;
    // A repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txresult = null;

    // Removes the listener so the button no longer holds the activity.
    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
