/*
 * Connects the layout of a SixWalk screen to its fields and click handlers, then undoes that
 * connection on request. The constructor looks up each view by id under one root view, stores it
 * in the matching field of SixWalk, and attaches click listeners that call SixWalk's handler
 * methods. Views that have a listener are also kept here, so that unbind can detach them and null
 * every field. The order is fixed: construct once after the views exist, then call unbind at most
 * once.
 */
package pelravex.com.huanzhe.moudlecopd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

/**
 * Holds one SixWalk and the 15 views it attached listeners to; 6 of those views are also SixWalk
 * fields, and the other 9 are stored only here.
 */
public class SixWalk_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private SixWalk target;

    /**
     * Each of these views carries a listener that captures target, so it is kept until unbind can
     * clear that listener.
     */
    private View edsexView;
    private View edageView;
    private View edhighView;
    private View edweView;
    private View txstartdateView;
    private View txenddateView;
    private View saveView;
    private View borgShowView;
    private View linBaseToggleView;
    private View linToggleCeshiView;
    private View linYaowu1View;
    private View linYaowu2View;
    private View linToggleYaowuView;
    private View linTogglePrezhenduanView;
    private View linTogglePrefenjiView;

    /**
     * Searches the window's decor view, so the target's content view must already be set, or the
     * lookups below will not find their ids.
     */
    @UiThread
    public SixWalk_ViewBinding(SixWalk target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in the listed order; if a required view is missing part way, the exception leaves the
     * earlier fields set and their listeners attached.
     */
    @UiThread
    public SixWalk_ViewBinding(final SixWalk target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so one lookup serves both
        // the cast and setOnClickListener.
        View view;
        // Throws when no view with this id exists under source or when it is not of the given
        // type; the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
        target.linbase = Utils.findRequiredViewAsType(source, R.id.lin_base, "field 'linbase'", LinearLayout.class);
        target.edname = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edname'", EditText.class);
        // The id is looked up once with findRequiredView, then castView checks its type, so the
        // field and the listener share the same view object.
        view = Utils.findRequiredView(source, R.id.ed_sex, "field 'edsex' and method 'csex'");
        target.edsex = Utils.castView(view, R.id.ed_sex, "field 'edsex'", TextView.class);
        edsexView = view;
        // DebouncingOnClickListener ignores further clicks that come before the main thread has
        // re-enabled clicking, so a fast double tap calls csex once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Reads target from the final constructor parameter, so this listener keeps the
                // SixWalk instance reachable for as long as the view holds it.
                target.csex();
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_age, "field 'edage' and method 'setage'");
        target.edage = Utils.castView(view, R.id.ed_age, "field 'edage'", TextView.class);
        edageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setage();
            }
        });
        view = Utils.findRequiredView(source, R.id.ed_high, "field 'edhigh' and method 'sethigh'");
        target.edhigh = Utils.castView(view, R.id.ed_high, "field 'edhigh'", TextView.class);
        edhighView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sethigh();
            }
        });
        // The id ed_weight fills the field edwe and routes clicks to setweight; the names differ,
        // so search by id when tracing this view.
        view = Utils.findRequiredView(source, R.id.ed_weight, "field 'edwe' and method 'setweight'");
        target.edwe = Utils.castView(view, R.id.ed_weight, "field 'edwe'", TextView.class);
        edweView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setweight();
            }
        });
        // Fields bound from here to edfenji get no listener, so nothing about them is kept in this
        // object and unbind only nulls them.
        target.ednum = Utils.findRequiredViewAsType(source, R.id.ed_sicknum, "field 'ednum'", EditText.class);
        target.linceshi = Utils.findRequiredViewAsType(source, R.id.lin_ceshi, "field 'linceshi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tx_start_date, "field 'txstartdate' and method 'startDate'");
        target.txstartdate = Utils.castView(view, R.id.tx_start_date, "field 'txstartdate'", TextView.class);
        txstartdateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.startDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.tx_end_date, "field 'txenddate' and method 'endDate'");
        target.txenddate = Utils.castView(view, R.id.tx_end_date, "field 'txenddate'", TextView.class);
        txenddateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.endDate();
            }
        });
        target.edstartborg = Utils.findRequiredViewAsType(source, R.id.ed_start_borg, "field 'edstartborg'", EditText.class);
        target.edendborg = Utils.findRequiredViewAsType(source, R.id.ed_end_borg, "field 'edendborg'", EditText.class);
        target.edstartxinlv = Utils.findRequiredViewAsType(source, R.id.ed_start_xinlv, "field 'edstartxinlv'", EditText.class);
        target.edendxinlv = Utils.findRequiredViewAsType(source, R.id.ed_end_xinlv, "field 'edendxinlv'", EditText.class);
        target.edstarthuxi = Utils.findRequiredViewAsType(source, R.id.ed_start_huxi, "field 'edstarthuxi'", EditText.class);
        target.edendhuxi = Utils.findRequiredViewAsType(source, R.id.ed_end_huxi, "field 'edendhuxi'", EditText.class);
        target.edstartxueya = Utils.findRequiredViewAsType(source, R.id.ed_start_xueya, "field 'edstartxueya'", EditText.class);
        target.edendxueya = Utils.findRequiredViewAsType(source, R.id.ed_end_xueya, "field 'edendxueya'", EditText.class);
        target.edstartspo = Utils.findRequiredViewAsType(source, R.id.ed_start_spo, "field 'edstartspo'", EditText.class);
        target.edendspo = Utils.findRequiredViewAsType(source, R.id.ed_end_spo, "field 'edendspo'", EditText.class);
        target.edwalk = Utils.findRequiredViewAsType(source, R.id.ed_walk, "field 'edwalk'", EditText.class);
        target.edzhegnzhuang = Utils.findRequiredViewAsType(source, R.id.ed_zhengzhuang, "field 'edzhegnzhuang'", EditText.class);
        target.edbeizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'edbeizhu'", EditText.class);
        // Bound only as a RadioGroup reference; any handling of its checked state has to live in
        // SixWalk.
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_pause, "field 'radioGroup'", RadioGroup.class);
        target.linyaowu = Utils.findRequiredViewAsType(source, R.id.lin_yaowu, "field 'linyaowu'", LinearLayout.class);
        target.txyaowu1 = Utils.findRequiredViewAsType(source, R.id.tx_yaowu1, "field 'txyaowu1'", TextView.class);
        target.txyaowu2 = Utils.findRequiredViewAsType(source, R.id.tx_yaowu2, "field 'txyaowu2'", TextView.class);
        target.edzhenduan = Utils.findRequiredViewAsType(source, R.id.ed_zhenduan, "field 'edzhenduan'", EditText.class);
        target.edfenji = Utils.findRequiredViewAsType(source, R.id.ed_fenji, "field 'edfenji'", EditText.class);
        // No SixWalk field receives btn_save; saveView is the only reference, and it exists only
        // so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.save();
            }
        });
        view = Utils.findRequiredView(source, R.id.borg_show, "method 'showborg'");
        borgShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.showborg();
            }
        });
        // The five toggle rows and the two lin_yaowu rows follow the same listener-only pattern,
        // each calling one SixWalk method on click.
        view = Utils.findRequiredView(source, R.id.lin_base_toggle, "method 'toggleBase'");
        linBaseToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toggleBase();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_toggle_ceshi, "method 'toggleceshi'");
        linToggleCeshiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toggleceshi();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_yaowu1, "method 'goInYao1'");
        linYaowu1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goInYao1();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_yaowu2, "method 'goInYao2'");
        linYaowu2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goInYao2();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_toggle_yaowu, "method 'toggleyaowu'");
        linToggleYaowuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toggleyaowu();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_toggle_prezhenduan, "method 'togglezhenduan'");
        linTogglePrezhenduanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.togglezhenduan();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_toggle_prefenji, "method 'togglefenji'");
        linTogglePrefenjiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.togglefenji();
            }
        });
    }

    /**
     * Subclasses that override this must call super, because this is where both the fields and the
     * listeners are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        SixWalk target = this.target;
        // A second call finds target already null and throws instead of touching the now-null view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so a call that fails part way still counts as done and a
        // retry throws.
        this.target = null;

        // Nulls all 30 fields set in the constructor, so SixWalk no longer points at views from
        // this layout.
        target.titleBar = null;
        target.linbase = null;
        target.edname = null;
        target.edsex = null;
        target.edage = null;
        target.edhigh = null;
        target.edwe = null;
        target.ednum = null;
        target.linceshi = null;
        target.txstartdate = null;
        target.txenddate = null;
        target.edstartborg = null;
        target.edendborg = null;
        target.edstartxinlv = null;
        target.edendxinlv = null;
        target.edstarthuxi = null;
        target.edendhuxi = null;
        target.edstartxueya = null;
        target.edendxueya = null;
        target.edstartspo = null;
        target.edendspo = null;
        target.edwalk = null;
        target.edzhegnzhuang = null;
        target.edbeizhu = null;
        target.radioGroup = null;
        target.linyaowu = null;
        target.txyaowu1 = null;
        target.txyaowu2 = null;
        target.edzhenduan = null;
        target.edfenji = null;

        // Each listener holds target, so removing it from the view also drops that reference from
        // the view's side before the stored view is dropped.
        edsexView.setOnClickListener(null);
        edsexView = null;
        edageView.setOnClickListener(null);
        edageView = null;
        edhighView.setOnClickListener(null);
        edhighView = null;
        edweView.setOnClickListener(null);
        edweView = null;
        txstartdateView.setOnClickListener(null);
        txstartdateView = null;
        txenddateView.setOnClickListener(null);
        txenddateView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        borgShowView.setOnClickListener(null);
        borgShowView = null;
        linBaseToggleView.setOnClickListener(null);
        linBaseToggleView = null;
        linToggleCeshiView.setOnClickListener(null);
        linToggleCeshiView = null;
        linYaowu1View.setOnClickListener(null);
        linYaowu1View = null;
        linYaowu2View.setOnClickListener(null);
        linYaowu2View = null;
        linToggleYaowuView.setOnClickListener(null);
        linToggleYaowuView = null;
        linTogglePrezhenduanView.setOnClickListener(null);
        linTogglePrezhenduanView = null;
        linTogglePrefenjiView.setOnClickListener(null);
        linTogglePrefenjiView = null;
    }
}
