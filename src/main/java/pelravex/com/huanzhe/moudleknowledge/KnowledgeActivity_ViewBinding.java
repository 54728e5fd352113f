/*
 * Stores KnowledgeActivity's title bar and three text views from the layout into its fields, and
 * nulls them again in unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set.
 */
package pelravex.com.huanzhe.moudleknowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds KnowledgeActivity's title bar and texts.
 */
public class KnowledgeActivity_ViewBinding implements Unbinder {
  private KnowledgeActivity target;

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target) {
    // Delegates to the two-argument constructor, using the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeActivity_ViewBinding(KnowledgeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or has a different view type,
    // so a layout mismatch fails at bind time rather than at first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_kno_title, "field 'txTitle'", TextView.class);
    target.txTime = Utils.findRequiredViewAsType(source, R.id.tx_kno_time, "field 'txTime'", TextView.class);
    target.txContent = Utils.findRequiredViewAsType(source, R.id.tx_kno_content, "field 'txContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeActivity target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txTitle = null;
    target.txTime = null;
    target.txContent = null;
  }
}
