/*
 * Connects a LookBangDingActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields, then sends clicks on change_num to changeNUm and clicks on
 * left_layout to back. unbind later drops those field references and click listeners. Binding must
 * happen after the layout is set, because each lookup is required and fails when the id is missing
 * from the source view.
 */
package pelravex.com.huanzhe.modulechat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class LookBangDingActivity_ViewBinding implements Unbinder {
  private LookBangDingActivity target;

  private View changeNumView;

  private View leftLayoutView;

  @UiThread
  public LookBangDingActivity_ViewBinding(LookBangDingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookBangDingActivity_ViewBinding(final LookBangDingActivity target, View source) {
    this.target = target;

    View view;
    target.num_te = Utils.findRequiredViewAsType(source, R.id.num_te, "field 'num_te'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The view is fetched untyped first because it serves two purposes: the change_num_btn field
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.change_num, "field 'change_num_btn' and method 'changeNUm'");
    target.change_num_btn = Utils.castView(view, R.id.change_num, "field 'change_num_btn'", TextView.class);
    // Kept so that unbind can detach the listener from this exact view.
    changeNumView = view;
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a quick double tap does not call changeNUm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeNUm();
      }
    });
    target.img = Utils.findRequiredViewAsType(source, R.id.discus_img, "field 'img'", ImageView.class);
    // left_layout gets no field, only a click handler, so leftLayoutView is its only reference.
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'back'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBangDingActivity target = this.target;
    // A second unbind throws instead of quietly repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num_te = null;
    target.titleBar = null;
    target.change_num_btn = null;
    target.img = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes.
    changeNumView.setOnClickListener(null);
    changeNumView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}
