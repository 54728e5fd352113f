/*
 * Connects the HealthJiance screen's views to its fields and click handlers, using lookups by
 * resource id. The constructor finds five progress circles and, for each one, three text views and
 * a click handler. It then finds six more views that carry only a click handler. Every clickable
 * view is also stored in a private field here, so that unbind can take its listener off again.
 * unbind clears the activity's fields and those listeners, and it may run only once.
 */
package pelravex.com.huanzhe.modulepinggu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liulishuo.magicprogresswidget.MagicProgressCircle;
import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class HealthJiance_ViewBinding implements Unbinder {
  private HealthJiance target;

  /**
   * The five viewMpc fields hold the clickable circles and exist only so unbind can remove their
   * listeners; the activity's own xindianMpc and similar fields point to the same objects.
   */
  private View viewMpcXindian;

  private View viewMpcXueya;

  private View viewMpcXueyang;

  private View viewMpcXuetang;

  private View viewMpcShenghua;

  /**
   * The six viewLin fields have no matching field in the activity, because those views are bound
   * only for their clicks; this class holds the only reference to them.
   */
  private View viewLinDuocan;

  private View viewLinXuetang;

  private View viewLinXueya;

  private View viewLinXueyang;

  private View viewLinShenghua;

  private View viewLinXindian;

  @UiThread
  public HealthJiance_ViewBinding(HealthJiance target) {
    // The window's decor view is the root of the lookups, so this constructor works only after the
    // activity has set its content view; before that, every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthJiance_ViewBinding(final HealthJiance target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has another
    // type; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    // The lookup and the cast are done in two steps because the same view is needed both for the
    // typed field and for the listener; the description names both so a failure points at each.
    view = Utils.findRequiredView(source, R.id.mpc_xindian, "field 'xindianMpc' and method 'goXindian'");
    target.xindianMpc = Utils.castView(view, R.id.mpc_xindian, "field 'xindianMpc'", MagicProgressCircle.class);
    viewMpcXindian = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second tap
    // on any bound view before the next frame is dropped; this keeps a double tap from opening two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goXindian();
      }
    });
    // The hub, time and value text views of each card get no listener; the activity fills them in.
    target.txxindianhub = Utils.findRequiredViewAsType(source, R.id.tx_xindian_hub, "field 'txxindianhub'", TextView.class);
    target.txxindiantime = Utils.findRequiredViewAsType(source, R.id.tx_xindian_time, "field 'txxindiantime'", TextView.class);
    target.txxindianvalue = Utils.findRequiredViewAsType(source, R.id.tx_xindian_value, "field 'txxindianvalue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mpc_xueya, "field 'xueyaMpc' and method 'goXueya'");
    target.xueyaMpc = Utils.castView(view, R.id.mpc_xueya, "field 'xueyaMpc'", MagicProgressCircle.class);
    viewMpcXueya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goXueya();
      }
    });
    target.txxueyahub = Utils.findRequiredViewAsType(source, R.id.tx_xueya_hub, "field 'txxueyahub'", TextView.class);
    target.txxueyatime = Utils.findRequiredViewAsType(source, R.id.tx_xueya_time, "field 'txxueyatime'", TextView.class);
    target.txxueyavalue = Utils.findRequiredViewAsType(source, R.id.tx_xueya_value, "field 'txxueyavalue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mpc_xueyang, "field 'xueyangMpc' and method 'goXueyang'");
    target.xueyangMpc = Utils.castView(view, R.id.mpc_xueyang, "field 'xueyangMpc'", MagicProgressCircle.class);
    viewMpcXueyang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goXueyang();
      }
    });
    target.txxueyanghub = Utils.findRequiredViewAsType(source, R.id.tx_xueyang_hub, "field 'txxueyanghub'", TextView.class);
    target.txxueyangtime = Utils.findRequiredViewAsType(source, R.id.tx_xueyang_time, "field 'txxueyangtime'", TextView.class);
    target.txxueyangvalue = Utils.findRequiredViewAsType(source, R.id.tx_xueyang_value, "field 'txxueyangvalue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mpc_xuetang, "field 'xuetangMpc' and method 'goXuetang'");
    target.xuetangMpc = Utils.castView(view, R.id.mpc_xuetang, "field 'xuetangMpc'", MagicProgressCircle.class);
    viewMpcXuetang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goXuetang();
      }
    });
    target.txxuetanghub = Utils.findRequiredViewAsType(source, R.id.tx_xuetang_hub, "field 'txxuetanghub'", TextView.class);
    target.txxuetangtime = Utils.findRequiredViewAsType(source, R.id.tx_xuetang_time, "field 'txxuetangtime'", TextView.class);
    target.txxuetangvalue = Utils.findRequiredViewAsType(source, R.id.tx_xuetang_value, "field 'txxuetangvalue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mpc_shenghua, "field 'shenghuaMpc' and method 'goShenghua'");
    target.shenghuaMpc = Utils.castView(view, R.id.mpc_shenghua, "field 'shenghuaMpc'", MagicProgressCircle.class);
    viewMpcShenghua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goShenghua();
      }
    });
    target.txshenghuahub = Utils.findRequiredViewAsType(source, R.id.tx_shenghua_hub, "field 'txshenghuahub'", TextView.class);
    target.txshenghuatime = Utils.findRequiredViewAsType(source, R.id.tx_shenghua_time, "field 'txshenghuatime'", TextView.class);
    target.txshenghuavalue = Utils.findRequiredViewAsType(source, R.id.tx_shenghua_value, "field 'txshenghuavalue'", TextView.class);
    // From here on, lookups use findRequiredView with no cast, since only setOnClickListener is
    // needed.
    view = Utils.findRequiredView(source, R.id.lin_duocan, "method 'goDuocan'");
    viewLinDuocan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goDuocan();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xuetang, "method 'goXuetangHis'");
    viewLinXuetang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goXuetangHis();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xueya, "method 'goXueyaHis'");
    viewLinXueya = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goXueyaHis();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xueyang, "method 'goXueyangHis'");
    viewLinXueyang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goXueyangHis();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shenghua, "method 'goShenghuaHis'");
    viewLinShenghua = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goShenghuaHis();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xindian, "method 'goXindianHis'");
    viewLinXindian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goXindianHis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthJiance target = this.target;
    // A second unbind fails at once instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches any later call even if the
    // steps below throw.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding; any code that
    // reads them afterwards gets null.
    target.titleBar = null;
    target.xindianMpc = null;
    target.txxindianhub = null;
    target.txxindiantime = null;
    target.txxindianvalue = null;
    target.xueyaMpc = null;
    target.txxueyahub = null;
    target.txxueyatime = null;
    target.txxueyavalue = null;
    target.xueyangMpc = null;
    target.txxueyanghub = null;
    target.txxueyangtime = null;
    target.txxueyangvalue = null;
    target.xuetangMpc = null;
    target.txxuetanghub = null;
    target.txxuetangtime = null;
    target.txxuetangvalue = null;
    target.shenghuaMpc = null;
    target.txshenghuahub = null;
    target.txshenghuatime = null;
    target.txshenghuavalue = null;

    // Each anonymous listener captures the final target, so removing the listeners breaks the link
    // from the views back to the activity.
    viewMpcXindian.setOnClickListener(null);
    viewMpcXindian = null;
    viewMpcXueya.setOnClickListener(null);
    viewMpcXueya = null;
    viewMpcXueyang.setOnClickListener(null);
    viewMpcXueyang = null;
    viewMpcXuetang.setOnClickListener(null);
    viewMpcXuetang = null;
    viewMpcShenghua.setOnClickListener(null);
    viewMpcShenghua = null;
    viewLinDuocan.setOnClickListener(null);
    viewLinDuocan = null;
    viewLinXuetang.setOnClickListener(null);
    viewLinXuetang = null;
    viewLinXueya.setOnClickListener(null);
    viewLinXueya = null;
    viewLinXueyang.setOnClickListener(null);
    viewLinXueyang = null;
    viewLinShenghua.setOnClickListener(null);
    viewLinShenghua = null;
    viewLinXindian.setOnClickListener(null);
    viewLinXindian = null;
  }
}
