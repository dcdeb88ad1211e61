// Stand-in for MagicIndicator's IPagerTitleView (net.lucode.hackware.magicindicator), not served
// by any Maven registry. One title of the CommonNavigator row; the navigator tells it when it is
// selected and, while the pager is dragged, how far it has entered (becoming current) or left.
// A percent of 1 means fully entered / fully left.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
