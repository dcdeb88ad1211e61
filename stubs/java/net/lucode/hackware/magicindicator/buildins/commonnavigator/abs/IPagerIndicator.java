// Stand-in for MagicIndicator's IPagerIndicator (net.lucode.hackware.magicindicator), not served
// by any Maven registry. The view the CommonNavigator lays over its titles row: it gets the
// titles' bounds after each layout and the pager position to draw at.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPositionDataProvide(List<Rect> titleBounds);

    /** Draw between title {@code position} and the next one, {@code positionOffset} of the way. */
    void onPageScrolled(int position, float positionOffset);
}
