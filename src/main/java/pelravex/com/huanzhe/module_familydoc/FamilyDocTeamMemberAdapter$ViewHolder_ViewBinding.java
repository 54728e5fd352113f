/*
 * Looks up the six views of one team-member row under the row's root view and stores them in the
 * matching holder fields. findRequiredViewAsType stops with an error if an id is absent or the
 * view has another type. unbind clears those fields again, and it may run only once per binding.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import pelravex.com.huanzhezhongmu.R;

public class FamilyDocTeamMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private FamilyDocTeamMemberAdapter.ViewHolder target;

  @UiThread
  public FamilyDocTeamMemberAdapter$ViewHolder_ViewBinding(FamilyDocTeamMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the holder field, so a failed lookup reports which field had no
    // view with that id.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundedImageView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.name, "field 'tx_name'", TextView.class);
    target.tx_isleader = Utils.findRequiredViewAsType(source, R.id.tx_isleader, "field 'tx_isleader'", TextView.class);
    target.tx_doc_org = Utils.findRequiredViewAsType(source, R.id.tx_doc_org, "field 'tx_doc_org'", TextView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.title, "field 'tx_title'", TextView.class);
    target.tx_department = Utils.findRequiredViewAsType(source, R.id.tx_department, "field 'tx_department'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDocTeamMemberAdapter.ViewHolder target = this.target;
    // A repeated unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tx_name = null;
    target.tx_isleader = null;
    target.tx_doc_org = null;
    target.tx_title = null;
    target.tx_department = null;
  }
}
