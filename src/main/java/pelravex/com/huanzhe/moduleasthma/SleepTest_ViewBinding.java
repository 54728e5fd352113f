/*
 * Wires SleepTest's layout into its fields and routes taps on six views to its methods. The
 * constructor looks each view up under the given root and attaches a debouncing click listener to
 * the next and up buttons and to the four lin views; the question texts and radio buttons are
 * bound as fields only. The binding keeps its own references to the clicked views, because the
 * target has no field for most of them and unbind needs them to remove the listeners. unbind may
 * run once: it nulls the target's fields and then detaches each listener.
 */
package pelravex.com.huanzhe.moduleasthma;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class SleepTest_ViewBinding implements Unbinder {
  private SleepTest target;

  /**
   * Held so that unbind can remove the listeners. next is also a field on the target; up and the
   * lin views are not.
   */
  private View nextView;
  private View upView;

  private View lin1View;

  private View lin2View;

  private View lin3View;

  private View lin4View;

  @UiThread
  public SleepTest_ViewBinding(SleepTest target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepTest_ViewBinding(final SleepTest target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'content'", LinearLayout.class);
    // One lookup serves both the next field and the gonext handler, so the cast and the listener
    // act on the same view.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'next' and method 'gonext'");
    target.next = Utils.castView(view, R.id.btn_next, "field 'next'", Button.class);
    nextView = view;
    // The debouncing listener drops taps that arrive too quickly after the previous one, so the
    // handler is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonext();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'title'", TextView.class);
    target.ques0 = Utils.findRequiredViewAsType(source, R.id.ques0, "field 'ques0'", TextView.class);
    target.ques1 = Utils.findRequiredViewAsType(source, R.id.ques1, "field 'ques1'", TextView.class);
    target.ques2 = Utils.findRequiredViewAsType(source, R.id.ques2, "field 'ques2'", TextView.class);
    target.ques3 = Utils.findRequiredViewAsType(source, R.id.ques3, "field 'ques3'", TextView.class);
    target.ra0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'ra0'", RadioButton.class);
    target.ra1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'ra1'", RadioButton.class);
    target.ra2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'ra2'", RadioButton.class);
    target.ra3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'ra3'", RadioButton.class);
    // The up button and the four lin views get no field on the target; they are looked up only to
    // attach their click handlers.
    view = Utils.findRequiredView(source, R.id.btn_up, "method 'goup'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goup();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin1, "method 'lin1'");
    lin1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin2, "method 'lin2'");
    lin2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin3, "method 'lin3'");
    lin3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin4, "method 'lin4'");
    lin4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepTest target = this.target;
    // Throws on a second call. target is nulled before anything else, so the bindings are released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content = null;
    target.next = null;
    target.title = null;
    target.ques0 = null;
    target.ques1 = null;
    target.ques2 = null;
    target.ques3 = null;
    target.ra0 = null;
    target.ra1 = null;
    target.ra2 = null;
    target.ra3 = null;

    // Removing the listeners stops the views from calling into the activity after unbind; each
    // stored view reference is then dropped.
    nextView.setOnClickListener(null);
    nextView = null;
    upView.setOnClickListener(null);
    upView = null;
    lin1View.setOnClickListener(null);
    lin1View = null;
    lin2View.setOnClickListener(null);
    lin2View = null;
    lin3View.setOnClickListener(null);
    lin3View = null;
    lin4View.setOnClickListener(null);
    lin4View = null;
  }
}
