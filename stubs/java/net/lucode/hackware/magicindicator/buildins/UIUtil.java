// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator.buildins), not served
// by any Maven registry. Written from the app's callers: dp to pixel conversion.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public class UIUtil {
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
