/*
 * Connects MyFragment to its inflated layout for ButterKnife. The constructor looks up each view
 * by id, assigns the fragment's bound fields, and wires each clickable row to the matching
 * fragment method. Every clickable view is also kept in a private field so that unbind can detach
 * its listener later. unbind reverses all of this once, and a second call throws.
 */
package pelravex.com.huanzhe.tabs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import pelravex.com.huanzhezhongmu.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the binding has already been
   * released.
   */
  private MyFragment target;

  /**
   * One private field per click target, kept only so that unbind can clear each listener.
   */
  private View linScanCodeView;

  private View linScanFindView;

  private View linScanSettingView;

  private View linDocTimeView;

  private View linDocTaskView;

  private View linScanFavView;

  private View linHomeView;

  private View linMyDeviceView;

  private View linPersonView;

  private View linJiayiView;

  private View linFamilydocView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if the id is missing or the view has another type, so the
    // layout must contain every id looked up here.
    target.avator = Utils.findRequiredViewAsType(source, R.id.img_avator, "field 'avator'", RoundedImageView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.doc = Utils.findRequiredViewAsType(source, R.id.lin_doc, "field 'doc'", LinearLayout.class);
    // lin_scan_code is both a bound field and a click target. The view is looked up once, cast for
    // the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.lin_scan_code, "field 'lin_scan_code' and method 'scancode'");
    target.lin_scan_code = Utils.castView(view, R.id.lin_scan_code, "field 'lin_scan_code'", LinearLayout.class);
    linScanCodeView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap opens only one dialog or screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scancode();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_scan_find, "field 'lin_scan_find' and method 'scanfind'");
    target.lin_scan_find = Utils.castView(view, R.id.lin_scan_find, "field 'lin_scan_find'", LinearLayout.class);
    linScanFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanfind();
      }
    });
    target.txdoc = Utils.findRequiredViewAsType(source, R.id.tx_doc, "field 'txdoc'", TextView.class);
    // From here on, the rows are click targets only. They get no fragment field, just the private
    // field that unbind uses.
    view = Utils.findRequiredView(source, R.id.lin_scan_setting, "method 'doset'");
    linScanSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doset();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_doc_time, "method 'doctime'");
    linDocTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doctime();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_doc_task, "method 'doctask'");
    linDocTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doctask();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_scan_fav, "method 'mufav'");
    linScanFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mufav();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_home, "method 'family'");
    linHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.family();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_my_device, "method 'my_device'");
    linMyDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.my_device();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_person, "method 'person'");
    linPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.person();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_jiayi, "method 'jiayi'");
    linJiayiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiayi();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_familydoc, "method 'familydoc'");
    linFamilydocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.familydoc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // Clearing target on the first call is what makes any later call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field this binding assigned, so the fragment no longer refers to the
    // released views.
    target.avator = null;
    target.tx_name = null;
    target.doc = null;
    target.lin_scan_code = null;
    target.lin_scan_find = null;
    target.txdoc = null;

    // Each anonymous listener holds the fragment. Removing the listeners stops the views from
    // keeping the fragment reachable.
    linScanCodeView.setOnClickListener(null);
    linScanCodeView = null;
    linScanFindView.setOnClickListener(null);
    linScanFindView = null;
    linScanSettingView.setOnClickListener(null);
    linScanSettingView = null;
    linDocTimeView.setOnClickListener(null);
    linDocTimeView = null;
    linDocTaskView.setOnClickListener(null);
    linDocTaskView = null;
    linScanFavView.setOnClickListener(null);
    linScanFavView = null;
    linHomeView.setOnClickListener(null);
    linHomeView = null;
    linMyDeviceView.setOnClickListener(null);
    linMyDeviceView = null;
    linPersonView.setOnClickListener(null);
    linPersonView = null;
    linJiayiView.setOnClickListener(null);
    linJiayiView = null;
    linFamilydocView.setOnClickListener(null);
    linFamilydocView = null;
  }
}
