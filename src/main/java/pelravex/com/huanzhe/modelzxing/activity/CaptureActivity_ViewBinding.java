/*
 * Butter Knife view binding for CaptureActivity: the constructors look up the title bar and
 * preview surface and assign them to the activity's fields, and unbind clears them again.
 */
package pelravex.com.huanzhe.modelzxing.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Binds CaptureActivity's title bar and camera preview.
 */
public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaptureActivity target = this.target;
    // A second unbind fails with an exception instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.surfaceView = null;
  }
}
