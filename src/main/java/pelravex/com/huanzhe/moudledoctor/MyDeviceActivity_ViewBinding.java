/*
 * Connects MyDeviceActivity to its layout: it stores the binding-status label in id_bang_ding and
 * attaches debounced click listeners that call back() and jump(). Both clickable views are held in
 * fields so that unbind can detach their listeners and drop the references. Calling unbind a
 * second time throws because the target is already null.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds MyDeviceActivity's status label and routes back and jump clicks.
 */
public class MyDeviceActivity_ViewBinding implements Unbinder {
  private MyDeviceActivity target;

  /**
   * Held only so unbind can remove this view's listener; otherwise the view would keep calling
   * into the released activity.
   */
  private View leftLayoutView;

  private View goJumpView;

  @UiThread
  public MyDeviceActivity_ViewBinding(MyDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDeviceActivity_ViewBinding(final MyDeviceActivity target, View source) {
    this.target = target;

    target.id_bang_ding = Utils.findRequiredViewAsType(source, R.id.id_bang_ding, "field 'id_bang_ding'", TextView.class);
    // findRequiredView throws when left_layout is absent, and the message names the method that
    // needed it.
    View view = Utils.findRequiredView(source, R.id.left_layout, "method 'back'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.id_go_jump, "method 'jump'");
    goJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_bang_ding = null;

    // Listeners are removed before the references are dropped, because the views may outlive this
    // binding.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    goJumpView.setOnClickListener(null);
    goJumpView = null;
  }
}
