/*
 * Connects `BaseInfoActivity`'s view fields and click handlers to the layout. The constructor
 * finds each view by id, casts it, assigns it to the activity and attaches a debouncing click
 * listener that forwards to `setAvatar`, `onViewClicked` or `sure`. `unbind` reverses all of this
 * once.
 */
package pelravex.com.huanzhe.moudleaccount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import pelravex.com.huanzhezhongmu.R;

public class BaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in `unbind`, which also serves as the sign that bindings were already cleared.
   */
  private BaseInfoActivity target;

  /**
   * The clickable views are kept so `unbind` can remove their listeners.
   */
  private View headAvatarView;
  private View edIdcardView;
  private View edAddressView;
  private View btnSureView;

  @UiThread
  public BaseInfoActivity_ViewBinding(BaseInfoActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseInfoActivity_ViewBinding(final BaseInfoActivity target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws when the id is missing from the layout or the view has a
    // different type, so a layout change fails here rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'headAvatar' and method 'setAvatar'");
    target.headAvatar = Utils.castView(view, R.id.profile_image, "field 'headAvatar'", CircleImageView.class);
    headAvatarView = view;
    // `DebouncingOnClickListener` drops a click while a previous one is still being handled, so a
    // fast double tap calls the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAvatar();
      }
    });
    target.ednick = Utils.findRequiredViewAsType(source, R.id.ed_nick, "field 'ednick'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_idcard, "field 'edIdcard' and method 'onViewClicked'");
    target.edIdcard = Utils.castView(view, R.id.ed_idcard, "field 'edIdcard'", TextView.class);
    edIdcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The ID card and address views share `onViewClicked`, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_address, "field 'edAddress' and method 'onViewClicked'");
    target.edAddress = Utils.castView(view, R.id.ed_address, "field 'edAddress'", TextView.class);
    edAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'sure'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  /**
   * `unbind` nulls the activity fields and detaches every listener so the views no longer call
   * back into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BaseInfoActivity target = this.target;
    // A second call finds `target` already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.headAvatar = null;
    target.ednick = null;
    target.edIdcard = null;
    target.edAddress = null;
    target.btnSure = null;

    headAvatarView.setOnClickListener(null);
    headAvatarView = null;
    edIdcardView.setOnClickListener(null);
    edIdcardView = null;
    edAddressView.setOnClickListener(null);
    edAddressView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
