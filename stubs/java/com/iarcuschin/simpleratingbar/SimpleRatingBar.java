// Replacement of the SimpleRatingBar library (com.iarcuschin.simpleratingbar), not served by a registry: a star
// rating bar with its own change listener.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(final OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}
