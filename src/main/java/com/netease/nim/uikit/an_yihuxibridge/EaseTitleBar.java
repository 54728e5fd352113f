/*
 * Builds a title bar by inflating its own layout into this RelativeLayout and keeping the four
 * child views it needs. The title and right text come from XML attributes at construction, and the
 * title can change later through setTitle. Callers set click handlers and visibility on the left
 * and right areas, not on the bar itself.
 */
package com.netease.nim.uikit.an_yihuxibridge;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;

/**
 * Title bar of the screens: a back area on the left, the title in the middle and an optional text
 * area on the right (attributes titleBarTitle and titleBarRightText).
 */
public class EaseTitleBar extends RelativeLayout {
    private final View leftLayout;
    private final View rightLayout;
    private final TextView titleView;
    private final TextView rightText;

    public EaseTitleBar(Context context) {
        this(context, null);
    }

    public EaseTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly to the bar, so
        // the findViewById calls below can only come after this line.
        LayoutInflater.from(context).inflate(R.layout.ease_widget_title_bar, this);
        leftLayout = findViewById(R.id.left_layout);
        rightLayout = findViewById(R.id.right_layout);
        titleView = findViewById(R.id.title);
        rightText = findViewById(R.id.right_text);
        // A bar built from code has no attrs, so both texts stay as the layout sets them.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EaseTitleBar);
            titleView.setText(a.getString(R.styleable.EaseTitleBar_titleBarTitle));
            rightText.setText(a.getString(R.styleable.EaseTitleBar_titleBarRightText));
            // A TypedArray is a shared resource and must be recycled once it has been read.
            a.recycle();
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setRightLayoutClickListener(View.OnClickListener listener) {
        rightLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightLayoutVisibility(int visibility) {
        rightLayout.setVisibility(visibility);
    }
}
