/*
 * Fills AddSickActivity's title bar and five text inputs from its layout and makes btn_save call
 * save(). unbind() reverses this and works only once.
 */
package pelravex.com.huanzhe.sickmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class AddSickActivity_ViewBinding implements Unbinder {
  private AddSickActivity target;

  private View viewBtnSave;

  @UiThread
  public AddSickActivity_ViewBinding(AddSickActivity target) {
    // Uses the decor view as the search root, so this form is only valid once the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSickActivity_ViewBinding(final AddSickActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view has another type. A layout
    // lacking any of these six views therefore fails at bind time, not later inside save().
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.edhospital = Utils.findRequiredViewAsType(source, R.id.ed_hospital, "field 'edhospital'", EditText.class);
    target.eddepartment = Utils.findRequiredViewAsType(source, R.id.ed_department, "field 'eddepartment'", EditText.class);
    target.edvisitdate = Utils.findRequiredViewAsType(source, R.id.ed_visit_date, "field 'edvisitdate'", EditText.class);
    target.eddiagnosis = Utils.findRequiredViewAsType(source, R.id.ed_diagnosis, "field 'eddiagnosis'", EditText.class);
    target.edcontent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edcontent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    viewBtnSave = view;
    // Clicks are debounced, which keeps a quick double tap from calling save() twice and sending
    // the same record twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSickActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its views. The listener is detached last, so no
    // click reaches save() after unbinding.
    target.titleBar = null;
    target.edhospital = null;
    target.eddepartment = null;
    target.edvisitdate = null;
    target.eddiagnosis = null;
    target.edcontent = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
