package pelravex.com.huanzhe.util;

import android.content.Context;

/**
 * dp to pixels on this screen.
 */
public class Densityutil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
