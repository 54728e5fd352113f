/*
 * Wires the views of ChangePhoneNumActivity to its fields and sends their clicks to its methods,
 * and unbind undoes this. The constructor finds two edit texts and a button, keeps each clicked
 * view in a field, and attaches debounced listeners that call getSMS, back and sub. unbind later
 * nulls the activity's fields and removes those same listeners, so it must follow construction and
 * can run only once.
 */
package pelravex.com.huanzhe.modulechat.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelravex.com.huanzhezhongmu.R;

public class ChangePhoneNumActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumActivity target;

  private View getYanView;

  private View leftLayoutView;

  private View bangDingCardView;

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(ChangePhoneNumActivity target) {
    // With no explicit root, the lookups search the decor view of the whole window, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // The phone field is filled from the view with id idcard_ed. A missing view or a view of the
    // wrong type throws here, with the field name in the message.
    target.phone_ed = Utils.findRequiredViewAsType(source, R.id.idcard_ed, "field 'phone_ed'", EditText.class);
    target.yan_zheng_ma = Utils.findRequiredViewAsType(source, R.id.yan_zheng_ma, "field 'yan_zheng_ma'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_yan, "field 'get_yan' and method 'getSMS'");
    target.get_yan = Utils.castView(view, R.id.get_yan, "field 'get_yan'", Button.class);
    // The view is kept so unbind can still remove its listener after target has been cleared.
    getYanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSMS();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'back'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.bang_ding_card, "method 'sub'");
    bangDingCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sub();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumActivity target = this.target;
    // Because target is nulled first, a second call fails at this check instead of touching the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_ed = null;
    target.yan_zheng_ma = null;
    target.get_yan = null;

    getYanView.setOnClickListener(null);
    getYanView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    bangDingCardView.setOnClickListener(null);
    bangDingCardView = null;
  }
}
