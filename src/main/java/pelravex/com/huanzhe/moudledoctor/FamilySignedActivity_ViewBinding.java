/*
 * Connects FamilySignedActivity's bound fields and click handlers to the inflated views. The
 * constructor looks up each required view by id, stores it in the activity's field and attaches
 * debounced listeners that call add, back, hide, fcancle and sure. unbind undoes this by clearing
 * the activity's fields and the listeners, and it can run only once.
 */
package pelravex.com.huanzhe.moudledoctor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pelravex.com.huanzhezhongmu.R;

public class FamilySignedActivity_ViewBinding implements Unbinder {
  private FamilySignedActivity target;

  private View rightLayoutView;

  private View leftLayoutView;

  private View viewHelp1XView;

  private View familyCancleXView;

  private View familySureXView;

  @UiThread
  public FamilySignedActivity_ViewBinding(FamilySignedActivity target) {
    // The one-argument form searches the whole window, so setContentView must have run before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilySignedActivity_ViewBinding(final FamilySignedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.family_signed_listivew = Utils.findRequiredViewAsType(source, R.id.family_signed_listivew, "field 'family_signed_listivew'", ListView.class);
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.family_Felation_checkX = Utils.findRequiredViewAsType(source, R.id.family_relation_checkX, "field 'family_Felation_checkX'", LinearLayout.class);
    target.famile_Relation_listviewX = Utils.findRequiredViewAsType(source, R.id.famile_relation_listviewX, "field 'famile_Relation_listviewX'", ListView.class);
    // right_layout is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'right_layout' and method 'add'");
    target.right_layout = Utils.castView(view, R.id.right_layout, "field 'right_layout'", RelativeLayout.class);
    // Views used only for clicks are kept here so unbind can remove their listeners.
    rightLayoutView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'back'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_help1X, "method 'hide'");
    viewHelp1XView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
    view = Utils.findRequiredView(source, R.id.family_cancleX, "method 'fcancle'");
    familyCancleXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fcancle();
      }
    });
    view = Utils.findRequiredView(source, R.id.family_sureX, "method 'sure'");
    familySureXView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilySignedActivity target = this.target;
    // A second unbind throws, since target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.family_signed_listivew = null;
    target.right_text = null;
    target.family_Felation_checkX = null;
    target.famile_Relation_listviewX = null;
    target.right_layout = null;

    // Removing the listeners stops the views from referring to this binding and, through it, to
    // the activity.
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    viewHelp1XView.setOnClickListener(null);
    viewHelp1XView = null;
    familyCancleXView.setOnClickListener(null);
    familyCancleXView = null;
    familySureXView.setOnClickListener(null);
    familySureXView = null;
  }
}
