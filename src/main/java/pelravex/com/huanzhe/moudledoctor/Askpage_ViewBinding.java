/*
 * Connects Askpage's title bar and question box to the layout and wires the send button through a
 * debouncing listener. The button view is kept so that unbind can remove the listener and null
 * every field it set; a second unbind throws.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds Askpage's fields and routes the send button to send.
 */
public class Askpage_ViewBinding implements Unbinder {
  private Askpage target;

  private View sendView;

  @UiThread
  public Askpage_ViewBinding(Askpage target) {
    // Looks views up from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Askpage_ViewBinding(final Askpage target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.edQuestion = Utils.findRequiredViewAsType(source, R.id.ed_question, "field 'edQuestion'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_ask_send, "method 'send'");
    sendView = view;
    // Debounced so that a double tap sends the question to the doctors once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Askpage target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edQuestion = null;

    // Dropping the listener stops the anonymous class from holding the activity.
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
