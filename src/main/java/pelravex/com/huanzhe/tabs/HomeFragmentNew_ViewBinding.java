/*
 * Connects a HomeFragmentNew to its inflated view. The constructor finds each view by id in
 * source, stores typed views in the fragment's fields and attaches click listeners that call the
 * fragment's handler methods. The clicked views are also kept in this object so that unbind can
 * clear both the fragment's fields and those listeners. Lookups go through ButterKnife's Utils,
 * whose required-view lookups raise an error naming the quoted field or method when the id is
 * absent from source. unbind is meant to run once; a second call throws.
 */
package pelravex.com.huanzhe.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.slider.library.SliderLayout;

import pelravex.com.huanzhezhongmu.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private HomeFragmentNew target;

  /**
   * Clickable views kept so unbind can remove their listeners; each holds the view found for the
   * matching id.
   */
  private View linLeastChatView;
  private View linYongyaoView;
  private View linHealthJianceView;
  private View txClassNextView;
  private View linLastMerView;
  private View imgDocMessageView;
  private View txJinriyongyaoView;
  private View linMenu1View;
  private View linMenu2View;
  private View linMenu3View;
  private View txHealthGuanliView;
  private View familyInView;

  @UiThread
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts, so a view of the wrong class fails here rather
    // than later in the fragment.
    target.mDemoSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mDemoSlider'", SliderLayout.class);
    target.txcontent = Utils.findRequiredViewAsType(source, R.id.tx_class_content, "field 'txcontent'", TextView.class);
    target.txtitle = Utils.findRequiredViewAsType(source, R.id.tx_class_title, "field 'txtitle'", TextView.class);
    target.account_name = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'account_name'", TextView.class);
    target.txceliangdate = Utils.findRequiredViewAsType(source, R.id.tx_celiang_date, "field 'txceliangdate'", TextView.class);
    target.txceliangxiangmu = Utils.findRequiredViewAsType(source, R.id.tx_celiang_xiangmu, "field 'txceliangxiangmu'", TextView.class);
    target.txceliangjieguo = Utils.findRequiredViewAsType(source, R.id.tx_celiang_jieguo, "field 'txceliangjieguo'", TextView.class);
    target.txceliangzhi1 = Utils.findRequiredViewAsType(source, R.id.tx_celiang_zhi1, "field 'txceliangzhi1'", TextView.class);
    target.txceliangzhi2 = Utils.findRequiredViewAsType(source, R.id.tx_celiang_zhi2, "field 'txceliangzhi2'", TextView.class);
    target.imgmedhub = Utils.findRequiredViewAsType(source, R.id.img_testhub, "field 'imgmedhub'", ImageView.class);
    // lin_least_chat is both a field and a click target, so it is looked up once untyped, cast for
    // the field, and then given the goDocMsg listener.
    view = Utils.findRequiredView(source, R.id.lin_least_chat, "field 'linearLayoutchat' and method 'goDocMsg'");
    target.linearLayoutchat = Utils.castView(view, R.id.lin_least_chat, "field 'linearLayoutchat'", LinearLayout.class);
    linLeastChatView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its re-enable
    // post, so a fast double tap calls goDocMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDocMsg();
      }
    });
    // div_last_chat is stored as a plain View, so no cast is needed.
    target.divchat = Utils.findRequiredView(source, R.id.div_last_chat, "field 'divchat'");
    target.docava = Utils.findRequiredViewAsType(source, R.id.img_doc_avatar, "field 'docava'", ImageView.class);
    target.docnick = Utils.findRequiredViewAsType(source, R.id.tx_doc_nick, "field 'docnick'", TextView.class);
    target.doclevle = Utils.findRequiredViewAsType(source, R.id.tx_doc_level, "field 'doclevle'", TextView.class);
    target.dochos = Utils.findRequiredViewAsType(source, R.id.tx_doc_hos, "field 'dochos'", TextView.class);
    // list_today_yao must be a ListView, and the fragment receives it already typed.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_today_yao, "field 'listView'", ListView.class);
    target.img_menu1 = Utils.findRequiredViewAsType(source, R.id.img_menu1, "field 'img_menu1'", ImageView.class);
    target.tx_menu1 = Utils.findRequiredViewAsType(source, R.id.tx_menu_name1, "field 'tx_menu1'", TextView.class);
    target.tx_des1 = Utils.findRequiredViewAsType(source, R.id.tx_menu_des1, "field 'tx_des1'", TextView.class);
    target.img_menu2 = Utils.findRequiredViewAsType(source, R.id.img_menu2, "field 'img_menu2'", ImageView.class);
    target.tx_menu2 = Utils.findRequiredViewAsType(source, R.id.tx_menu_name2, "field 'tx_menu2'", TextView.class);
    target.tx_des2 = Utils.findRequiredViewAsType(source, R.id.tx_menu_des2, "field 'tx_des2'", TextView.class);
    target.img_menu3 = Utils.findRequiredViewAsType(source, R.id.img_menu3, "field 'img_menu3'", ImageView.class);
    target.tx_menu3 = Utils.findRequiredViewAsType(source, R.id.tx_menu_name3, "field 'tx_menu3'", TextView.class);
    target.tx_des3 = Utils.findRequiredViewAsType(source, R.id.tx_menu_des3, "field 'tx_des3'", TextView.class);
    // From here on each id is only a click target: the view is kept in this object rather than in
    // the fragment and forwards to a single handler method.
    view = Utils.findRequiredView(source, R.id.lin_yongyao, "method 'goyongyao'");
    linYongyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goyongyao();
      }
    });
    // lin_health_jiance forwards to gohealth and tx_class_next to next; neither view is exposed to
    // the fragment.
    view = Utils.findRequiredView(source, R.id.lin_health_jiance, "method 'gohealth'");
    linHealthJianceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gohealth();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_class_next, "method 'next'");
    txClassNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_last_mer, "method 'goHis'");
    linLastMerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHis();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_doc_message, "method 'goDocChat'");
    imgDocMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDocChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_jinriyongyao, "method 'yongyao'");
    txJinriyongyaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yongyao();
      }
    });
    // The three menu rows map one-to-one to goMenu1, goMenu2 and goMenu3.
    view = Utils.findRequiredView(source, R.id.lin_menu1, "method 'goMenu1'");
    linMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMenu1();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_menu2, "method 'goMenu2'");
    linMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMenu2();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_menu3, "method 'goMenu3'");
    linMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMenu3();
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_health_guanli, "method 'menuguanli'");
    txHealthGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuguanli();
      }
    });
    // family_in forwards to infamily; like the other click-only views, it has no fragment field,
    // only the reference stored here.
    view = Utils.findRequiredView(source, R.id.family_in, "method 'infamily'");
    familyInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.infamily();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets means any later call fails at the check above, even if a
    // reset below throws.
    this.target = null;

    // Drops the fragment's references to the bound views so they are not held after the view is
    // gone.
    target.mDemoSlider = null;
    target.txcontent = null;
    target.txtitle = null;
    target.account_name = null;
    target.txceliangdate = null;
    target.txceliangxiangmu = null;
    target.txceliangjieguo = null;
    target.txceliangzhi1 = null;
    target.txceliangzhi2 = null;
    target.imgmedhub = null;
    target.linearLayoutchat = null;
    target.divchat = null;
    target.docava = null;
    target.docnick = null;
    target.doclevle = null;
    target.dochos = null;
    target.listView = null;
    target.img_menu1 = null;
    target.tx_menu1 = null;
    target.tx_des1 = null;
    target.img_menu2 = null;
    target.tx_menu2 = null;
    target.tx_des2 = null;
    target.img_menu3 = null;
    target.tx_menu3 = null;
    target.tx_des3 = null;

    // Each listener is removed before the view reference is dropped, since every listener reaches
    // the fragment through target.
    linLeastChatView.setOnClickListener(null);
    linLeastChatView = null;
    linYongyaoView.setOnClickListener(null);
    linYongyaoView = null;
    linHealthJianceView.setOnClickListener(null);
    linHealthJianceView = null;
    txClassNextView.setOnClickListener(null);
    txClassNextView = null;
    linLastMerView.setOnClickListener(null);
    linLastMerView = null;
    imgDocMessageView.setOnClickListener(null);
    imgDocMessageView = null;
    txJinriyongyaoView.setOnClickListener(null);
    txJinriyongyaoView = null;
    linMenu1View.setOnClickListener(null);
    linMenu1View = null;
    linMenu2View.setOnClickListener(null);
    linMenu2View = null;
    linMenu3View.setOnClickListener(null);
    linMenu3View = null;
    txHealthGuanliView.setOnClickListener(null);
    txHealthGuanliView = null;
    familyInView.setOnClickListener(null);
    familyInView = null;
  }
}
