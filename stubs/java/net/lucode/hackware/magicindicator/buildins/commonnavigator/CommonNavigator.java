// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), not served
// by any Maven registry. Written from the app's callers: lays out the adapter's title views in a
// row (spread by weight in adjust mode, otherwise side by side and scrollable, the current title
// kept at scrollPivotX of the width) with the adapter's indicator drawn over them. While the user
// drags the pager the indicator and titles follow; a selection made in code (a title tap) moves
// them straight to the chosen title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitles;
    private IPagerIndicator mIndicator;
    private int mSelected;
    private float mLastPos;
    private boolean mDragging;

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * MagicIndicator's CommonNavigatorAdapter can tell its navigator about data changes through an
     * observer. This stub's adapter has no such link, so after the adapter's data changes the
     * caller must call notifyDataSetChanged on the navigator itself.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        notifyDataSetChanged();
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    /** Rebuilds the titles and the indicator from the adapter. */
    public void notifyDataSetChanged() {
        removeAllViews();
        mScrollView = null;
        mIndicator = null;
        if (mAdapter == null) return;
        Context context = getContext();
        FrameLayout content = new FrameLayout(context);
        mTitles = new LinearLayout(context);
        mTitles.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, mAdapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            mTitles.addView(title, lp);
        }
        content.addView(mTitles, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        IPagerIndicator indicator = mAdapter.getIndicator(context);
        if (indicator != null) {
            mIndicator = indicator;
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mSelected = Math.max(0, Math.min(mSelected, count - 1));
        moveTo(mSelected, 0);
        markSelected();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitles == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < mTitles.getChildCount(); i++) {
            View t = mTitles.getChildAt(i);
            bounds.add(new Rect(t.getLeft(), t.getTop(), t.getRight(), t.getBottom()));
        }
        // MagicIndicator's IPagerIndicator receives PositionData entries, which also carry each
        // title's content bounds. This stub passes only the title views' outer rectangles, read
        // after layout.
        if (mIndicator != null) mIndicator.onPositionDataProvide(bounds);
        if (!mDragging) scrollToTitle(mSelected, 0);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // MagicIndicator's CommonNavigator passes every onPageScrolled call on to its indicator.
        // This stub ignores scroll events unless the user is dragging.
        if (mDragging) moveTo(position, positionOffset);
    }

    public void onPageSelected(int position) {
        mSelected = position;
        if (!mDragging) moveTo(position, 0);
        markSelected();
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mDragging = true;
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            mDragging = false;
            moveTo(mSelected, 0);
        }
    }

    private void moveTo(int position, float offset) {
        if (mTitles == null) return;
        int count = mTitles.getChildCount();
        boolean leftToRight = position + offset >= mLastPos;
        mLastPos = position + offset;
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == position) {
                title.onLeave(i, count, offset, leftToRight);
            } else if (i == position + 1) {
                title.onEnter(i, count, offset, leftToRight);
            } else {
                title.onLeave(i, count, 1f, leftToRight);
            }
        }
        // A title that is fully current counts as entered.
        if (offset == 0 && position < count) {
            ((IPagerTitleView) mTitles.getChildAt(position)).onEnter(position, count, 1f, leftToRight);
        }
        if (mIndicator != null) mIndicator.onPageScrolled(position, offset);
        scrollToTitle(position, offset);
    }

    private void markSelected() {
        if (mTitles == null) return;
        int count = mTitles.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            if (i == mSelected) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    private void scrollToTitle(int position, float offset) {
        if (mScrollView == null || position >= mTitles.getChildCount()) return;
        View current = mTitles.getChildAt(position);
        View next = mTitles.getChildAt(Math.min(position + 1, mTitles.getChildCount() - 1));
        float from = (current.getLeft() + current.getRight()) / 2f;
        float to = (next.getLeft() + next.getRight()) / 2f;
        float center = from + (to - from) * offset;
        mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
    }
}
