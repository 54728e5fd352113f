/*
 * Connects the layout of an AddMemberActivity screen to its fields and click handlers, then
 * releases them when unbind is called. The constructor finds each view by id under one root, fills
 * 10 fields on the activity, and attaches 11 click listeners that forward to its methods. Views
 * with listeners are stored here as well, so that unbind can clear each listener and null each
 * field. Construction must follow inflation of the layout, and unbind may run only once.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import pelravex.com.huanzhezhongmu.R;

/**
 * Keeps the target plus 11 listener views, of which 4 are also AddMemberActivity fields and 7
 * exist only here.
 */
public class AddMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here means the bindings are
     * already gone.
     */
    private AddMemberActivity target;

    private View familyIdNumEditView;
    private View headAvatarView;
    private View familyBirthView;
    private View familySexView;
    private View imgScanView;
    private View familyCancleView;
    private View familySureView;
    private View viewHelp1View;
    private View familyRelationView;
    private View leftLayoutView;
    private View saveView;

    /**
     * Uses the window's decor view as the search root, so it works only once the activity's
     * content view is in place.
     */
    @UiThread
    public AddMemberActivity_ViewBinding(AddMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing view or a wrong type throws at that step, leaving earlier fields assigned and
     * their listeners set.
     */
    @UiThread
    public AddMemberActivity_ViewBinding(final AddMemberActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description appears in the exception if title_bar is absent or is not an
        // EaseTitleBar.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
        target.family_relation_Tx = Utils.findRequiredViewAsType(source, R.id.family_relation_edit, "field 'family_relation_Tx'", TextView.class);
        target.family_relation_check = Utils.findRequiredViewAsType(source, R.id.family_relation_check, "field 'family_relation_check'", LinearLayout.class);
        target.family_name_edit = Utils.findRequiredViewAsType(source, R.id.family_name_edit, "field 'family_name_edit'", EditText.class);
        // The id-number view is cast to TextView, and a click calls inputIdcard; because EditText
        // extends TextView, either kind passes the check.
        view = Utils.findRequiredView(source, R.id.family_id_num_edit, "field 'family_id_num_edit' and method 'inputIdcard'");
        target.family_id_num_edit = Utils.castView(view, R.id.family_id_num_edit, "field 'family_id_num_edit'", TextView.class);
        familyIdNumEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.inputIdcard();
            }
        });
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.famile_relation_listview = Utils.findRequiredViewAsType(source, R.id.famile_relation_listview, "field 'famile_relation_listview'", ListView.class);
        // The id profile_image fills headAvatar as a CircleImageView and calls setAvatar on click,
        // from one lookup.
        view = Utils.findRequiredView(source, R.id.profile_image, "field 'headAvatar' and method 'setAvatar'");
        target.headAvatar = Utils.castView(view, R.id.profile_image, "field 'headAvatar'", CircleImageView.class);
        headAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setAvatar();
            }
        });
        view = Utils.findRequiredView(source, R.id.family_birth, "field 'txbirth' and method 'setBirth'");
        target.txbirth = Utils.castView(view, R.id.family_birth, "field 'txbirth'", TextView.class);
        familyBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setBirth();
            }
        });
        view = Utils.findRequiredView(source, R.id.family_sex, "field 'txsex' and method 'setSex'");
        target.txsex = Utils.castView(view, R.id.family_sex, "field 'txsex'", TextView.class);
        familySexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.setSex();
            }
        });
        // From here to the end only listeners are bound; no activity field receives these views.
        view = Utils.findRequiredView(source, R.id.img_scan, "method 'goScan'");
        imgScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goScan();
            }
        });
        view = Utils.findRequiredView(source, R.id.family_cancle, "method 'cancle'");
        familyCancleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancle();
            }
        });
        view = Utils.findRequiredView(source, R.id.family_sure, "method 'sure'");
        familySureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.sure();
            }
        });
        // A click on view_help1 calls hide on the activity; the same debouncing applies to it as
        // to the other listeners.
        view = Utils.findRequiredView(source, R.id.view_help1, "method 'hide'");
        viewHelp1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.hide();
            }
        });
        view = Utils.findRequiredView(source, R.id.family_relation, "method 'relation'");
        familyRelationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.relation();
            }
        });
        // left_layout forwards to back, separate from the title bar field bound above.
        view = Utils.findRequiredView(source, R.id.left_layout, "method 'back'");
        leftLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
        // btn_save calls save; saveView is its only stored reference.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.save();
            }
        });
    }

    /**
     * Overrides must call super so that the fields and listeners below are released.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddMemberActivity target = this.target;
        // Stops a repeated unbind before it dereferences the view fields, which are null after the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the 10 activity fields so the activity no longer refers to these views.
        target.titleBar = null;
        target.family_relation_Tx = null;
        target.family_relation_check = null;
        target.family_name_edit = null;
        target.family_id_num_edit = null;
        target.et_phone = null;
        target.famile_relation_listview = null;
        target.headAvatar = null;
        target.txbirth = null;
        target.txsex = null;

        // The listeners capture the activity, so they are removed from their views before those
        // views are forgotten.
        familyIdNumEditView.setOnClickListener(null);
        familyIdNumEditView = null;
        headAvatarView.setOnClickListener(null);
        headAvatarView = null;
        familyBirthView.setOnClickListener(null);
        familyBirthView = null;
        familySexView.setOnClickListener(null);
        familySexView = null;
        imgScanView.setOnClickListener(null);
        imgScanView = null;
        familyCancleView.setOnClickListener(null);
        familyCancleView = null;
        familySureView.setOnClickListener(null);
        familySureView = null;
        viewHelp1View.setOnClickListener(null);
        viewHelp1View = null;
        familyRelationView.setOnClickListener(null);
        familyRelationView = null;
        leftLayoutView.setOnClickListener(null);
        leftLayoutView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
