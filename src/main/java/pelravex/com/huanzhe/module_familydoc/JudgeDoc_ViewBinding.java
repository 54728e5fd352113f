/*
 * Connects a JudgeDoc to its title bar, doctor name view, review field and rating bar by id.
 * Debounced clicks on the submit button are routed to gosub. The one-argument constructor searches
 * the window's decor view, so the content view has to be set first. unbind nulls the fields,
 * removes the submit listener and throws on a second call.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class JudgeDoc_ViewBinding implements Unbinder {
  private JudgeDoc target;

  /**
   * The submit button has no field in the activity, so this reference is the only way unbind can
   * reach it to clear its listener.
   */
  private View submitView;

  @UiThread
  public JudgeDoc_ViewBinding(JudgeDoc target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JudgeDoc_ViewBinding(final JudgeDoc target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.docname = Utils.findRequiredViewAsType(source, R.id.tx_docname, "field 'docname'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.ed_judge, "field 'editText'", EditText.class);
    target.simpleRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'simpleRatingBar'", SimpleRatingBar.class);
    // The description names only the method because no activity field stores this button.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'gosub'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosub();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JudgeDoc target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.docname = null;
    target.editText = null;
    target.simpleRatingBar = null;

    // Clearing the listener drops the reference to the activity that the listener holds.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
