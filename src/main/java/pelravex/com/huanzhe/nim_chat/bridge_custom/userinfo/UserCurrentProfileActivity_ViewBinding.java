/*
 * Binds an activity's views to its fields and sends clicks on eighteen views to its no-argument
 * handler methods, using ButterKnife helpers. The constructor looks up each id under a root view
 * and casts it to the field's type before storing it on the target. Each clickable view also gets
 * a DebouncingOnClickListener that calls the matching target method, and that view is kept in a
 * private field here. unbind undoes both halves: it nulls the target's view fields, detaches every
 * listener and drops the kept views. It may run only once per instance.
 */
package pelravex.com.huanzhe.nim_chat.bridge_custom.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class UserCurrentProfileActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private UserCurrentProfileActivity target;

  /**
   * Kept only so unbind can remove the click listener. The same view is also stored in
   * target.headAvatar.
   */
  private View userHeadAvatarView;

  private View rlPhoneView;

  /**
   * From here down, each view has a click handler but no field on the target. This reference is
   * therefore unbind's only handle for detaching its listener.
   */
  private View rlSickView;

  private View rlYuanWaiView;

  private View rlFamilydocView;

  private View rlAddressView;

  private View rlNicknameView;

  private View rlHighView;

  private View rlWeightView;

  private View rlBirthView;

  private View rlSexView;

  private View rlCardIdView;

  private View rlDocDoView;

  private View rlMoreView;

  private View rlShengLiStaView;

  private View shegnliSureView;

  private View shengLiCancleView;

  private View viewHelpView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window is
   * found. The content view must already be set, or the required lookups below fail.
   */
  @UiThread
  public UserCurrentProfileActivity_ViewBinding(UserCurrentProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order below. If an id is missing or has the wrong view type, the helper
   * throws IllegalStateException, and any fields and listeners already set before that point stay
   * on the target.
   */
  @UiThread
  public UserCurrentProfileActivity_ViewBinding(final UserCurrentProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when title_bar is absent or is
    // not an EaseTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The avatar is both a field and a click source. It is found once with findRequiredView and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.user_head_avatar, "field 'headAvatar' and method 'cheader'");
    target.headAvatar = Utils.castView(view, R.id.user_head_avatar, "field 'headAvatar'", ImageView.class);
    userHeadAvatarView = view;
    // The debounce flag is static, so it is shared by every listener of this kind. After one
    // click, any further click on any bound view is dropped until the main thread posts the
    // re-enable, so a quick double tap calls cheader once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls through the final constructor parameter captured by the listener, not
        // this.target. It therefore still reaches the activity after unbind clears this.target,
        // until unbind removes the listener itself.
        target.cheader();
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'tvNickName'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.user_username, "field 'tvUsername'", TextView.class);
    target.tvsex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'tvsex'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'tvaddress'", TextView.class);
    target.tvauth = Utils.findRequiredViewAsType(source, R.id.user_doc, "field 'tvauth'", TextView.class);
    target.txhigh = Utils.findRequiredViewAsType(source, R.id.user_high, "field 'txhigh'", TextView.class);
    target.txweight = Utils.findRequiredViewAsType(source, R.id.user_weight, "field 'txweight'", TextView.class);
    target.txbirth = Utils.findRequiredViewAsType(source, R.id.user_birth, "field 'txbirth'", TextView.class);
    target.txuser_card_id = Utils.findRequiredViewAsType(source, R.id.user_card_id, "field 'txuser_card_id'", TextView.class);
    target.user_sheng_li_sta = Utils.findRequiredViewAsType(source, R.id.user_sheng_li_sta, "field 'user_sheng_li_sta'", TextView.class);
    // The linear layout and the list view are bound only as fields for the activity's own use and
    // get no listener here.
    target.sheng_li_sta_check = Utils.findRequiredViewAsType(source, R.id.sheng_li_sta_check, "field 'sheng_li_sta_check'", LinearLayout.class);
    target.shengli_listview = Utils.findRequiredViewAsType(source, R.id.shengli_listview, "field 'shengli_listview'", ListView.class);
    // rl_phone follows the same single-lookup pattern as the avatar: one view serves as both a
    // field and the trigger for changePhoen.
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone' and method 'changePhoen'");
    target.rl_phone = Utils.castView(view, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    rlPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoen();
      }
    });
    target.userphone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userphone'", TextView.class);
    // Only the method appears in the description because no target field receives rl_sick. A
    // missing id still throws.
    view = Utils.findRequiredView(source, R.id.rl_sick, "method 'gosick'");
    rlSickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yuan_wai, "method 'yuanwaisuifang'");
    rlYuanWaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuanwaisuifang();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_familydoc, "method 'familydoc'");
    rlFamilydocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.familydoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'setAddress'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'cnick'");
    rlNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cnick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_high, "method 'sethigh'");
    rlHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sethigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'setweight'");
    rlWeightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setweight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birth, "method 'setbirth'");
    rlBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbirth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'csex'");
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_id, "method 'idCard'");
    rlCardIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doc_do, "method 'cdoc'");
    rlDocDoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cdoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'cmore'");
    rlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sheng_li_sta, "method 'shegnlistate'");
    rlShengLiStaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shegnlistate();
      }
    });
    // shegnli_sure and sheng_li_cancle are bound the same way, to sure and cancle. Both share the
    // debounce described above.
    view = Utils.findRequiredView(source, R.id.shegnli_sure, "method 'sure'");
    shegnliSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.sheng_li_cancle, "method 'cancle'");
    shengLiCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    // viewhelp is the last binding. If every earlier lookup succeeded, all eighteen listener
    // fields are non-null, which unbind relies on without checking.
    view = Utils.findRequiredView(source, R.id.view_help, "method 'viewhelp'");
    viewHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewhelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCurrentProfileActivity target = this.target;
    // A repeat call finds target already null and throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing below, which works through the local copy. Any later call then
    // fails at the check above.
    this.target = null;

    // Nulls the target's view fields so the activity no longer holds these views. Code in the
    // activity that reads them afterwards gets null.
    target.titleBar = null;
    target.headAvatar = null;
    target.tvNickName = null;
    target.tvUsername = null;
    target.tvsex = null;
    target.tvaddress = null;
    target.tvauth = null;
    target.txhigh = null;
    target.txweight = null;
    target.txbirth = null;
    target.txuser_card_id = null;
    target.user_sheng_li_sta = null;
    target.sheng_li_sta_check = null;
    target.shengli_listview = null;
    target.rl_phone = null;
    target.userphone = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    // Nulling only the reference would leave the view still able to call into the activity.
    userHeadAvatarView.setOnClickListener(null);
    userHeadAvatarView = null;
    rlPhoneView.setOnClickListener(null);
    rlPhoneView = null;
    rlSickView.setOnClickListener(null);
    rlSickView = null;
    rlYuanWaiView.setOnClickListener(null);
    rlYuanWaiView = null;
    rlFamilydocView.setOnClickListener(null);
    rlFamilydocView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlNicknameView.setOnClickListener(null);
    rlNicknameView = null;
    rlHighView.setOnClickListener(null);
    rlHighView = null;
    rlWeightView.setOnClickListener(null);
    rlWeightView = null;
    rlBirthView.setOnClickListener(null);
    rlBirthView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    rlCardIdView.setOnClickListener(null);
    rlCardIdView = null;
    rlDocDoView.setOnClickListener(null);
    rlDocDoView = null;
    rlMoreView.setOnClickListener(null);
    rlMoreView = null;
    rlShengLiStaView.setOnClickListener(null);
    rlShengLiStaView = null;
    shegnliSureView.setOnClickListener(null);
    shegnliSureView = null;
    shengLiCancleView.setOnClickListener(null);
    shengLiCancleView = null;
    // The help view is detached last, matching the binding order. None of these views are removed
    // from the layout; they only stop forwarding clicks.
    viewHelpView.setOnClickListener(null);
    viewHelpView = null;
  }
}
