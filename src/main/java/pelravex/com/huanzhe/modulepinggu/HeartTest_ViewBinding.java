/*
 * Connects the HeartTest activity's views to its fields and click handlers, and later releases
 * them through ButterKnife's Unbinder. The constructor looks up the title bar, the age input and
 * thirteen checkboxes by id and writes them into the target's fields. It then attaches listeners
 * to thirteen question rows and a submit button, which call target.q1 through q13 and
 * target.submit. Each clickable view is kept in a field so that unbind can detach its listener.
 * Unbind nulls all of these, and a second call throws IllegalStateException.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class HeartTest_ViewBinding implements Unbinder {
  /**
   * The activity receiving the views; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private HeartTest target;

  /**
   * The row and button views (q1View to q13View, submitView) are held only so unbind can remove
   * their listeners later; nothing else reads them.
   */
  private View q1View;
  private View q2View;
  private View q3View;
  private View q4View;
  private View q5View;
  private View q6View;
  private View q7View;
  private View q8View;
  private View q9View;
  private View q10View;
  private View q11View;
  private View q12View;
  private View q13View;
  private View submitView;

  @UiThread
  public HeartTest_ViewBinding(HeartTest target) {
    // Searches from the window's decor view, so the ids are found only after the activity has set
    // its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartTest_ViewBinding(final HeartTest target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException; the quoted field
    // name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.edage = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edage'", EditText.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", CheckBox.class);
    target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb6, "field 'cb6'", CheckBox.class);
    target.cb7 = Utils.findRequiredViewAsType(source, R.id.cb7, "field 'cb7'", CheckBox.class);
    target.cb8 = Utils.findRequiredViewAsType(source, R.id.cb8, "field 'cb8'", CheckBox.class);
    target.cb9 = Utils.findRequiredViewAsType(source, R.id.cb9, "field 'cb9'", CheckBox.class);
    target.cb10 = Utils.findRequiredViewAsType(source, R.id.cb10, "field 'cb10'", CheckBox.class);
    target.cb11 = Utils.findRequiredViewAsType(source, R.id.cb11, "field 'cb11'", CheckBox.class);
    target.cb12 = Utils.findRequiredViewAsType(source, R.id.cb12, "field 'cb12'", CheckBox.class);
    target.cb13 = Utils.findRequiredViewAsType(source, R.id.cb13, "field 'cb13'", CheckBox.class);
    // Each row listener captures the final target and forwards the tap to the matching qN method;
    // the debouncing listener ignores repeat taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.lin_q1, "method 'q1'");
    q1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q2, "method 'q2'");
    q2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q3, "method 'q3'");
    q3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q3();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q4, "method 'q4'");
    q4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q4();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q5, "method 'q5'");
    q5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q5();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q6, "method 'q6'");
    q6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q6();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q7, "method 'q7'");
    q7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q7();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q8, "method 'q8'");
    q8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q8();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q9, "method 'q9'");
    q9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q9();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q10, "method 'q10'");
    q10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q10();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q11, "method 'q11'");
    q11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q11();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q12, "method 'q12'");
    q12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q12();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_q13, "method 'q13'");
    q13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.q13();
      }
    });
    // The submit button follows the same pattern and calls target.submit, which decides what
    // happens to the answers.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before anything else makes any later unbind call fail at the check
    // above.
    this.target = null;

    // Nulling the target's fields keeps the activity from holding views after unbinding.
    target.titleBar = null;
    target.edage = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.cb6 = null;
    target.cb7 = null;
    target.cb8 = null;
    target.cb9 = null;
    target.cb10 = null;
    target.cb11 = null;
    target.cb12 = null;
    target.cb13 = null;

    // Removing each listener drops the view's reference to the anonymous listener, which in turn
    // references the activity; the field is then cleared too.
    q1View.setOnClickListener(null);
    q1View = null;
    q2View.setOnClickListener(null);
    q2View = null;
    q3View.setOnClickListener(null);
    q3View = null;
    q4View.setOnClickListener(null);
    q4View = null;
    q5View.setOnClickListener(null);
    q5View = null;
    q6View.setOnClickListener(null);
    q6View = null;
    q7View.setOnClickListener(null);
    q7View = null;
    q8View.setOnClickListener(null);
    q8View = null;
    q9View.setOnClickListener(null);
    q9View = null;
    q10View.setOnClickListener(null);
    q10View = null;
    q11View.setOnClickListener(null);
    q11View = null;
    q12View.setOnClickListener(null);
    q12View = null;
    q13View.setOnClickListener(null);
    q13View = null;
    // The submit button is released last, in the same two steps as the rows.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
