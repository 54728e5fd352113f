/*
 * Binds the views of MyFamilyDoc_package by id into the activity's fields and routes clicks on
 * btn_score to goScore. The single-argument constructor searches the window's decor view, so it
 * only works once the layout has been set. Every lookup is required: a missing id or a wrong view
 * type throws during construction. unbind clears each field and the click listener, and a second
 * call throws.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class MyFamilyDoc_package_ViewBinding implements Unbinder {
  private MyFamilyDoc_package target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View btnScore;

  @UiThread
  public MyFamilyDoc_package_ViewBinding(MyFamilyDoc_package target) {
    // Uses the decor view as the search root. MyFamilyDoc_package calls ButterKnife.bind only
    // after setContentView for this reason.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFamilyDoc_package_ViewBinding(final MyFamilyDoc_package target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the exception message thrown when the id is missing or
    // the type does not match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.package_list, "field 'listView'", ListView.class);
    target.packagesubname = Utils.findRequiredViewAsType(source, R.id.tx_package_subname, "field 'packagesubname'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.txusername = Utils.findRequiredViewAsType(source, R.id.tx_user_name, "field 'txusername'", TextView.class);
    target.txreleation = Utils.findRequiredViewAsType(source, R.id.tx_user_releation, "field 'txreleation'", TextView.class);
    target.txinfo = Utils.findRequiredViewAsType(source, R.id.tx_user_info, "field 'txinfo'", TextView.class);
    target.tx_docname = Utils.findRequiredViewAsType(source, R.id.tx_docname, "field 'tx_docname'", TextView.class);
    target.txpackage = Utils.findRequiredViewAsType(source, R.id.tx_package, "field 'txpackage'", TextView.class);
    target.txallpay = Utils.findRequiredViewAsType(source, R.id.tx_all_pay, "field 'txallpay'", TextView.class);
    target.txselfpay = Utils.findRequiredViewAsType(source, R.id.tx_self_pay, "field 'txselfpay'", TextView.class);
    target.txdate = Utils.findRequiredViewAsType(source, R.id.tx_use_date, "field 'txdate'", TextView.class);
    target.linsign = Utils.findRequiredViewAsType(source, R.id.lin_sign, "field 'linsign'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_score, "method 'goScore'");
    btnScore = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap opens the rating screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goScore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFamilyDoc_package target = this.target;
    // target is cleared first, so calling unbind again throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.listView = null;
    target.packagesubname = null;
    target.avatar = null;
    target.txusername = null;
    target.txreleation = null;
    target.txinfo = null;
    target.tx_docname = null;
    target.txpackage = null;
    target.txallpay = null;
    target.txselfpay = null;
    target.txdate = null;
    target.linsign = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnScore.setOnClickListener(null);
    btnScore = null;
  }
}
