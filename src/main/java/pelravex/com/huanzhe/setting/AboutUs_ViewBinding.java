/*
 * Connects AboutUs to its layout. The constructor looks up the title bar and stores it in
 * target.titleBar. It also attaches a debounced click listener to lin_tip that calls
 * target.gotip(). unbind undoes both steps once.
 */
package pelravex.com.huanzhe.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class AboutUs_ViewBinding implements Unbinder {
  private AboutUs target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View linTipView;

  @UiThread
  public AboutUs_ViewBinding(AboutUs target) {
    // Uses the window's decor view as the root that views are looked up in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutUs_ViewBinding(final AboutUs target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    view = Utils.findRequiredView(source, R.id.lin_tip, "method 'gotip'");
    linTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutUs target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    linTipView.setOnClickListener(null);
    linTipView = null;
  }
}
