/*
 * Connects a FamilyDoctorActivity to its views by finding every annotated field by id under the
 * source view. The evaluation link and the team-count row get debounced click listeners that
 * forward to onViewClicked, which tells the two apart by view id. The one-argument constructor
 * uses the window's decor view as the source, so it has to run after setContentView. unbind nulls
 * the fields, removes both listeners and throws if it is called a second time.
 */
package pelravex.com.huanzhe.module_familydoc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.netease.nim.uikit.an_yihuxibridge.EaseTitleBar;

import pelravex.com.huanzhezhongmu.R;

public class FamilyDoctorActivity_ViewBinding implements Unbinder {
  private FamilyDoctorActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View evaluateSeeView;

  private View teamNumView;

  @UiThread
  public FamilyDoctorActivity_ViewBinding(FamilyDoctorActivity target) {
    // The decor view is the root of the whole window, so ids are searched across all of its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyDoctorActivity_ViewBinding(final FamilyDoctorActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", EaseTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.tvEvaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_num, "field 'tvEvaluateNum'", TextView.class);
    target.tvEvaluateScore = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_score, "field 'tvEvaluateScore'", TextView.class);
    target.ratingEvaluate = Utils.findRequiredViewAsType(source, R.id.rating_evaluate, "field 'ratingEvaluate'", RatingBar.class);
    target.tvEvaluateNo = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_no, "field 'tvEvaluateNo'", TextView.class);
    // The untyped lookup is used because the same view serves both as a field and as the click
    // target. castView below then checks its type.
    View view = Utils.findRequiredView(source, R.id.tv_evaluate_see, "field 'tvEvaluateSee' and method 'onViewClicked'");
    target.tvEvaluateSee = Utils.castView(view, R.id.tv_evaluate_see, "field 'tvEvaluateSee'", TextView.class);
    evaluateSeeView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been processed, so a double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeamnum = Utils.findRequiredViewAsType(source, R.id.tv_teamnum, "field 'tvTeamnum'", TextView.class);
    // The local view variable is reused for the second clickable view. teamNumView keeps that
    // reference for unbind.
    view = Utils.findRequiredView(source, R.id.rl_teamnum, "field 'rlTeamnum' and method 'onViewClicked'");
    target.rlTeamnum = Utils.castView(view, R.id.rl_teamnum, "field 'rlTeamnum'", RelativeLayout.class);
    teamNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPeoplenum = Utils.findRequiredViewAsType(source, R.id.tv_peoplenum, "field 'tvPeoplenum'", TextView.class);
    target.linEvaluate = Utils.findRequiredViewAsType(source, R.id.lin_evaluate, "field 'linEvaluate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyDoctorActivity target = this.target;
    // A second unbind finds the target null and throws rather than clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvAdress = null;
    target.tvJianjie = null;
    target.tvEvaluateNum = null;
    target.tvEvaluateScore = null;
    target.ratingEvaluate = null;
    target.tvEvaluateNo = null;
    target.tvEvaluateSee = null;
    target.tvTeamnum = null;
    target.rlTeamnum = null;
    target.tvPeoplenum = null;
    target.linEvaluate = null;

    // Removing the listeners stops the views from holding listener objects that reference the
    // activity.
    evaluateSeeView.setOnClickListener(null);
    evaluateSeeView = null;
    teamNumView.setOnClickListener(null);
    teamNumView = null;
  }
}
