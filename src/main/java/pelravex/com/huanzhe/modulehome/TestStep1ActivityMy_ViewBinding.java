/*
 * Binds TestStep1ActivityMy's title bar and the lin_content container the activity fills with
 * questions, and sends taps on btn_submit to submit. unbind detaches the listener and clears both
 * fields. The content view must be set before binding, since each id is required.
 */
package pelravex.com.huanzhe.modulehome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class TestStep1ActivityMy_ViewBinding implements Unbinder {
  private TestStep1ActivityMy target;

  private View viewSubmit;

  @UiThread
  public TestStep1ActivityMy_ViewBinding(TestStep1ActivityMy target) {
    // Searches the window's decor view, which holds the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestStep1ActivityMy_ViewBinding(final TestStep1ActivityMy target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
    viewSubmit = view;
    // Debouncing keeps a double tap from running submit twice, which would save the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestStep1ActivityMy target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.content = null;

    // Detached so the button no longer refers to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
