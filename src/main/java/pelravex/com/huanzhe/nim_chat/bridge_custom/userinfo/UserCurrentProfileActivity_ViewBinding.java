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

/**
 * Links the views of UserCurrentProfileActivity's layout to its fields and click methods, and
 * undoes that in unbind. Every lookup is required, so the layout must contain each id listed here
 * or construction throws.
 */
public class UserCurrentProfileActivity_ViewBinding implements Unbinder {
  private UserCurrentProfileActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners. Several have no field
   * on the target, so this is their only reference.
   */
  private View view2131232523;

  private View view2131231984;

  private View view2131231987;

  private View view2131231994;

  private View view2131231978;

  private View view2131231974;

  private View view2131231982;

  private View view2131231980;

  private View view2131231993;

  private View view2131231975;

  private View view2131231985;

  private View view2131231976;

  private View view2131231977;

  private View view2131231981;

  private View view2131231986;

  private View view2131232064;

  private View view2131232065;

  private View view2131232557;

  /**
   * Searches the whole window from the decor view, so it must run after the content view is set.
   * Before that, the required lookups fail.
   */
  @UiThread
  public UserCurrentProfileActivity_ViewBinding(UserCurrentProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each listener captures target, so the activity stays reachable from its views until unbind
   * clears them.
   */
  @UiThread
  public UserCurrentProfileActivity_ViewBinding(final UserCurrentProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text only names the binding in the exception thrown when the id is absent or the
    // view has the wrong type. Keep it matching the member it describes.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // One lookup serves both the headAvatar field and the cheader click handler.
    view = Utils.findRequiredView(source, R.id.user_head_avatar, "field 'headAvatar' and method 'cheader'");
    // castView throws here if the found view is not an ImageView, instead of a failure later when
    // the field is used.
    target.headAvatar = Utils.castView(view, R.id.user_head_avatar, "field 'headAvatar'", ImageView.class);
    view2131232523 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // any other debounced click is ignored until the re-enable step posted to the main thread
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.sheng_li_sta_check = Utils.findRequiredViewAsType(source, R.id.sheng_li_sta_check, "field 'sheng_li_sta_check'", LinearLayout.class);
    target.shengli_listview = Utils.findRequiredViewAsType(source, R.id.shengli_listview, "field 'shengli_listview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rl_phone' and method 'changePhoen'");
    target.rl_phone = Utils.castView(view, R.id.rl_phone, "field 'rl_phone'", RelativeLayout.class);
    view2131231984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePhoen();
      }
    });
    target.userphone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userphone'", TextView.class);
    // Views bound only to a method get no field on the target.
    view = Utils.findRequiredView(source, R.id.rl_sick, "method 'gosick'");
    view2131231987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gosick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yuan_wai, "method 'yuanwaisuifang'");
    view2131231994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuanwaisuifang();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_familydoc, "method 'familydoc'");
    view2131231978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.familydoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'setAddress'");
    view2131231974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'cnick'");
    view2131231982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cnick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_high, "method 'sethigh'");
    view2131231980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sethigh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight, "method 'setweight'");
    view2131231993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setweight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_birth, "method 'setbirth'");
    view2131231975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbirth();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'csex'");
    view2131231985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.csex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_id, "method 'idCard'");
    view2131231976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doc_do, "method 'cdoc'");
    view2131231977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cdoc();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "method 'cmore'");
    view2131231981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cmore();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sheng_li_sta, "method 'shegnlistate'");
    view2131231986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shegnlistate();
      }
    });
    view = Utils.findRequiredView(source, R.id.shegnli_sure, "method 'sure'");
    view2131232064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.sheng_li_cancle, "method 'cancle'");
    view2131232065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_help, "method 'viewhelp'");
    view2131232557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewhelp();
      }
    });
  }

  /**
   * Call at most once, on the UI thread.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCurrentProfileActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches a repeated call even if a later step throws.
    this.target = null;

    // Nulls the target's view fields so the activity no longer points at views it is releasing.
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

    // Detaching each listener drops its captured reference to the activity. The field is nulled
    // only afterwards, because the detach call needs it.
    view2131232523.setOnClickListener(null);
    view2131232523 = null;
    view2131231984.setOnClickListener(null);
    view2131231984 = null;
    view2131231987.setOnClickListener(null);
    view2131231987 = null;
    view2131231994.setOnClickListener(null);
    view2131231994 = null;
    view2131231978.setOnClickListener(null);
    view2131231978 = null;
    view2131231974.setOnClickListener(null);
    view2131231974 = null;
    view2131231982.setOnClickListener(null);
    view2131231982 = null;
    view2131231980.setOnClickListener(null);
    view2131231980 = null;
    view2131231993.setOnClickListener(null);
    view2131231993 = null;
    view2131231975.setOnClickListener(null);
    view2131231975 = null;
    view2131231985.setOnClickListener(null);
    view2131231985 = null;
    view2131231976.setOnClickListener(null);
    view2131231976 = null;
    view2131231977.setOnClickListener(null);
    view2131231977 = null;
    view2131231981.setOnClickListener(null);
    view2131231981 = null;
    view2131231986.setOnClickListener(null);
    view2131231986 = null;
    view2131232064.setOnClickListener(null);
    view2131232064 = null;
    view2131232065.setOnClickListener(null);
    view2131232065 = null;
    view2131232557.setOnClickListener(null);
    view2131232557 = null;
  }
}
