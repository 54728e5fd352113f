/*
 * Butter Knife binding for AutoSys_Upload: assigns the title bar and the status text view from
 * their ids and clears both on unbind.
 */
package pelravex.com.huanzhe.module_autosys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class AutoSys_Upload_ViewBinding implements Unbinder {
  private AutoSys_Upload target;

  @UiThread
  public AutoSys_Upload_ViewBinding(AutoSys_Upload target) {
    // Without a source view, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoSys_Upload_ViewBinding(AutoSys_Upload target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.txupload = Utils.findRequiredViewAsType(source, R.id.tx_upload, "field 'txupload'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSys_Upload target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.txupload = null;
  }
}
