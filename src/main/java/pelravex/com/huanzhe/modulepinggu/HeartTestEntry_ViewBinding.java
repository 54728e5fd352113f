/*
 * Connects the HeartTestEntry title bar field and the btn_test click handler to the activity. The
 * button view is kept here only so that unbind can remove its listener. unbind may run once; a
 * second call throws.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class HeartTestEntry_ViewBinding implements Unbinder {
  private HeartTestEntry target;

  private View viewBtnTest;

  @UiThread
  public HeartTestEntry_ViewBinding(HeartTestEntry target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartTestEntry_ViewBinding(final HeartTestEntry target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // btn_test has no field in the activity and is looked up only for its click; a missing id
    // throws here.
    view = Utils.findRequiredView(source, R.id.btn_test, "method 'hearttest'");
    viewBtnTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hearttest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTestEntry target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it
    // captured through the final target.
    viewBtnTest.setOnClickListener(null);
    viewBtnTest = null;
  }
}
