// Stand-in for MagicIndicator's CommonNavigatorAdapter (net.lucode.hackware.magicindicator), not
// served by any Maven registry. Supplies the CommonNavigator's titles and its indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** Must return a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** Must return a View, or null for no indicator. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** Share of the width a title gets in adjust mode. */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }
}
