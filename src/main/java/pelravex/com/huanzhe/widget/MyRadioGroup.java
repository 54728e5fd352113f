/*
 * At inflation the group walks its whole child tree, puts a listener on every RadioButton and
 * records any that starts checked. When a button turns on, check(id) sets each button's state by
 * comparing its id with id. The updating flag makes the button listeners ignore the changes check
 * itself makes. The group's listener is told only when the checked id actually changes.
 */
package pelravex.com.huanzhe.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit anywhere inside nested row layouts: checking one
 * unchecks the others and tells the listener.
 */
public class MyRadioGroup extends LinearLayout {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    /**
     * -1 means nothing is checked. If several buttons start checked, the last one visited in tree
     * order wins.
     */
    private int checkedId = -1;
    private boolean updating;
    private OnCheckedChangeListener listener;

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Buttons added after inflation get no listener, and a group built in code without
        // inflation hooks none.
        hookButtons(this);
    }

    private void hookButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof RadioButton) {
                if (((RadioButton) v).isChecked()) checkedId = v.getId();
                ((RadioButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                        // Unchecks are ignored; only a button turning on drives the group.
                        if (isChecked && !updating) check(b.getId());
                    }
                });
            } else if (v instanceof ViewGroup) {
                hookButtons((ViewGroup) v);
            }
        }
    }

    private void setChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof RadioButton) {
                ((RadioButton) v).setChecked(v.getId() == id);
            } else if (v instanceof ViewGroup) {
                setChecked((ViewGroup) v, id);
            }
        }
    }

    public void check(int id) {
        updating = true;
        // Without the updating flag, turning the chosen button on inside setChecked would fire its
        // listener and call check again from inside check.
        setChecked(this, id);
        updating = false;
        // Re-checking the current id still updates the buttons but does not call the listener; for
        // example, calling check(R.id.a) twice notifies only once.
        if (id == checkedId) return;
        checkedId = id;
        if (listener != null) listener.onCheckedChanged(this, id);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
