/*
 * Binds the CardioResult screen's views and click handlers from a view tree, then releases them.
 * The constructor looks up each view by id, stores it in a CardioResult field, and wires the value
 * text and arrow image of the chol, hdl, cal and trig sections to that section's toggle method.
 * unbind() reverses this: it clears the fields and detaches the eight listeners. Binding must come
 * first, and unbind() may run only once per instance.
 */
package pelravex.com.huanzhe.modulepinggu.CardioChek;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhe.widget.MyListView;
import pelravex.com.huanzhezhongmu.R;

/**
 * Each instance binds exactly one CardioResult, and unbind() is what ends that binding.
 */
public class CardioResult_ViewBinding implements Unbinder {
  /**
   * Set while bound and nulled by unbind(); a null value here is how a second unbind() is
   * detected.
   */
  private CardioResult target;

  /**
   * The eight clickable views are kept here only so unbind() can remove the listeners it attached;
   * the target's own fields are nulled before that happens.
   */
  private View txCholValueView;
  private View imgCholArrowView;
  private View txHdlValueView;
  private View imgHdlArrowView;
  private View txCalValueView;
  private View imgCalArrowView;
  private View txTrigValueView;
  private View imgTrigArrowView;

  @UiThread
  public CardioResult_ViewBinding(CardioResult target) {
    // Searches the window's decor view, so the layout must already be set on CardioResult;
    // otherwise every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardioResult_ViewBinding(final CardioResult target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not the given
    // class, and the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.linchol = Utils.findRequiredViewAsType(source, R.id.lin_chol, "field 'linchol'", LinearLayout.class);
    target.listViewchol = Utils.findRequiredViewAsType(source, R.id.list_chol, "field 'listViewchol'", MyListView.class);
    target.txcholtip = Utils.findRequiredViewAsType(source, R.id.tx_chol_tip, "field 'txcholtip'", TextView.class);
    // The view is fetched untyped and cast separately because it serves as both a field and a
    // listener host, and the description names both uses.
    View view = Utils.findRequiredView(source, R.id.tx_chol_value, "field 'txcholvalue' and method 'togglechol'");
    target.txcholvalue = Utils.castView(view, R.id.tx_chol_value, "field 'txcholvalue'", TextView.class);
    // Kept so unbind() can call setOnClickListener(null) on this exact view later.
    txCholValueView = view;
    // Clicks pass through the debouncing listener, so a rapid double tap on the value or the arrow
    // runs togglechol() once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglechol();
      }
    });
    // The arrow image is a second trigger for the same togglechol(), so a tap on either the value
    // or the arrow has the same effect.
    view = Utils.findRequiredView(source, R.id.img_arrow_chol, "field 'imgchol' and method 'togglechol'");
    target.imgchol = Utils.castView(view, R.id.img_arrow_chol, "field 'imgchol'", ImageView.class);
    imgCholArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglechol();
      }
    });
    // The hdl, cal and trig blocks below repeat the chol pattern in the same order: container,
    // list, tip text, clickable value, clickable arrow, then dev text.
    target.tx_chol_dev = Utils.findRequiredViewAsType(source, R.id.tx_dev_chol, "field 'tx_chol_dev'", TextView.class);
    target.linhdl = Utils.findRequiredViewAsType(source, R.id.lin_hdl, "field 'linhdl'", LinearLayout.class);
    target.listViewhdl = Utils.findRequiredViewAsType(source, R.id.list_hdl, "field 'listViewhdl'", MyListView.class);
    target.txhdltip = Utils.findRequiredViewAsType(source, R.id.tx_hdl_tip, "field 'txhdltip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_hdl_value, "field 'txhdlvalue' and method 'togglehdl'");
    target.txhdlvalue = Utils.castView(view, R.id.tx_hdl_value, "field 'txhdlvalue'", TextView.class);
    txHdlValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglehdl();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow_hdl, "field 'imghdl' and method 'togglehdl'");
    target.imghdl = Utils.castView(view, R.id.img_arrow_hdl, "field 'imghdl'", ImageView.class);
    imgHdlArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglehdl();
      }
    });
    target.tx_hdl_dev = Utils.findRequiredViewAsType(source, R.id.tx_dev_hdl, "field 'tx_hdl_dev'", TextView.class);
    target.lincal = Utils.findRequiredViewAsType(source, R.id.lin_cal, "field 'lincal'", LinearLayout.class);
    target.listViewcal = Utils.findRequiredViewAsType(source, R.id.list_cal, "field 'listViewcal'", MyListView.class);
    target.txcaltip = Utils.findRequiredViewAsType(source, R.id.tx_cal_tip, "field 'txcaltip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_cal_value, "field 'txcalvalue' and method 'togglecal'");
    target.txcalvalue = Utils.castView(view, R.id.tx_cal_value, "field 'txcalvalue'", TextView.class);
    txCalValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglecal();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow_cal, "field 'imgcal' and method 'togglecal'");
    target.imgcal = Utils.castView(view, R.id.img_arrow_cal, "field 'imgcal'", ImageView.class);
    imgCalArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglecal();
      }
    });
    target.tx_cal_dev = Utils.findRequiredViewAsType(source, R.id.tx_dev_cal, "field 'tx_cal_dev'", TextView.class);
    target.lintrig = Utils.findRequiredViewAsType(source, R.id.lin_trig, "field 'lintrig'", LinearLayout.class);
    target.listViewtrig = Utils.findRequiredViewAsType(source, R.id.list_trig, "field 'listViewtrig'", MyListView.class);
    target.txtrigtip = Utils.findRequiredViewAsType(source, R.id.tx_trig_tip, "field 'txtrigtip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tx_trig_value, "field 'txtrigvalue' and method 'toggletrig'");
    target.txtrigvalue = Utils.castView(view, R.id.tx_trig_value, "field 'txtrigvalue'", TextView.class);
    txTrigValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggletrig();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_arrow_trig, "field 'imgtrig' and method 'toggletrig'");
    target.imgtrig = Utils.castView(view, R.id.img_arrow_trig, "field 'imgtrig'", ImageView.class);
    imgTrigArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggletrig();
      }
    });
    target.tx_trig_dev = Utils.findRequiredViewAsType(source, R.id.tx_dev_trig, "field 'tx_trig_dev'", TextView.class);
    // These four containers get no listeners, so they are only nulled on unbind.
    target.linDevChol = Utils.findRequiredViewAsType(source, R.id.lin_dev_chol, "field 'linDevChol'", LinearLayout.class);
    target.linDevTrig = Utils.findRequiredViewAsType(source, R.id.lin_dev_trig, "field 'linDevTrig'", LinearLayout.class);
    target.linDevHdl = Utils.findRequiredViewAsType(source, R.id.lin_dev_hdl, "field 'linDevHdl'", LinearLayout.class);
    target.linDevCal = Utils.findRequiredViewAsType(source, R.id.lin_dev_cal, "field 'linDevCal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardioResult target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that the guard above applies even if a later line throws.
    this.target = null;

    // Nulling the fields stops CardioResult from holding views after unbind; any later use of
    // these fields inside CardioResult will hit null.
    target.titleBar = null;
    target.linchol = null;
    target.listViewchol = null;
    target.txcholtip = null;
    target.txcholvalue = null;
    target.imgchol = null;
    target.tx_chol_dev = null;
    target.linhdl = null;
    target.listViewhdl = null;
    target.txhdltip = null;
    target.txhdlvalue = null;
    target.imghdl = null;
    target.tx_hdl_dev = null;
    target.lincal = null;
    target.listViewcal = null;
    target.txcaltip = null;
    target.txcalvalue = null;
    target.imgcal = null;
    target.tx_cal_dev = null;
    target.lintrig = null;
    target.listViewtrig = null;
    target.txtrigtip = null;
    target.txtrigvalue = null;
    target.imgtrig = null;
    target.tx_trig_dev = null;
    target.linDevChol = null;
    target.linDevTrig = null;
    target.linDevHdl = null;
    target.linDevCal = null;

    // Each anonymous listener captured target, so detaching it removes the view's reference back
    // to CardioResult; the view field is then dropped as well.
    txCholValueView.setOnClickListener(null);
    txCholValueView = null;
    imgCholArrowView.setOnClickListener(null);
    imgCholArrowView = null;
    txHdlValueView.setOnClickListener(null);
    txHdlValueView = null;
    imgHdlArrowView.setOnClickListener(null);
    imgHdlArrowView = null;
    txCalValueView.setOnClickListener(null);
    txCalValueView = null;
    imgCalArrowView.setOnClickListener(null);
    imgCalArrowView = null;
    txTrigValueView.setOnClickListener(null);
    txTrigValueView = null;
    // The last of the eight listener removals; after this the instance holds no views and no
    // target.
    imgTrigArrowView.setOnClickListener(null);
    imgTrigArrowView = null;
  }
}
