package pelravex.com.huanzhe.moudlecopd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * The radio group holding one question's options on the COPD survey pages.
 */
public class RadioGroupEx extends RadioGroup {
    public RadioGroupEx(Context context) {
        super(context);
    }

    public RadioGroupEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
