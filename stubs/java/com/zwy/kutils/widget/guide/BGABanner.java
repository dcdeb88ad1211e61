// Stand-in for KUtils' BGABanner (com.zwy.kutils.widget.guide), a library not served by any Maven
// registry. Written from the app's callers: a ViewPager of images (drawable ids, or models that the
// Adapter loads into each ImageView) with a tip line and page dots at the bottom, item clicks
// reported to the Delegate, and for guides an enter view shown only on the last page and a skip
// view shown on the others, both calling the GuideDelegate.
package com.zwy.kutils.widget.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows one full-size, centre-cropped ImageView page for each drawable id or model, and updates
 * the dots, the tip line and the enter/skip views whenever the data, the adapter or the page
 * changes. The pages on hand are rebuilt on each refresh, because getItemPosition answers
 * POSITION_NONE. Unlike the library's banner, which by default turns pages on a timer and wraps
 * around, this stub moves only when swiped and stops at both ends. It also reads no XML
 * attributes, so the dots and the tip are always styled the same way.
 */
public class BGABanner extends FrameLayout {
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }

    private final ViewPager mPager;
    private final TextView mTip;
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] mDrawables = new int[0];
    private List<?> mModels;
    private List<String> mTips;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private int mEnterId;
    private int mSkipId;

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPager = new ViewPager(context);
        mPager.setAdapter(new Pages());
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTip = new TextView(context);
        mTip.setTextColor(Color.WHITE);
        mTip.setBackgroundColor(0x66000000);
        int pad = dp(6);
        mTip.setPadding(pad, pad, pad, pad);
        mTip.setVisibility(GONE);
        addView(mTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown();
            }
        });
    }

    /** Pages showing these drawables, in order. */
    public void setData(int... drawables) {
        mDrawables = drawables;
        mModels = null;
        mTips = null;
        refresh();
    }

    /** One page per model, filled by the Adapter, with tips[i] shown under page i. */
    public void setData(List<String> models, List<String> tips) {
        mModels = models;
        mTips = tips;
        refresh();
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        refresh();
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** enterId and skipId are views of the surrounding layout; 0 means none. */
    public void setEnterSkipViewIdAndDelegate(int enterId, int skipId, final GuideDelegate delegate) {
        mEnterId = enterId;
        mSkipId = skipId;
        OnClickListener click = new OnClickListener() {
            @Override
            public void onClick(View v) {
                delegate.onClickEnterOrSkip();
            }
        };
        for (View v : Arrays.asList(findAround(enterId), findAround(skipId))) {
            if (v != null) v.setOnClickListener(click);
        }
        onPageShown();
    }

    private int count() {
        return mModels != null ? mModels.size() : mDrawables.length;
    }

    private void refresh() {
        mPager.getAdapter().notifyDataSetChanged();
        onPageShown();
    }

    private void onPageShown() {
        int current = mPager.getCurrentItem();
        boolean last = current >= count() - 1;
        View enter = findAround(mEnterId);
        View skip = findAround(mSkipId);
        if (enter != null) enter.setVisibility(last ? VISIBLE : GONE);
        if (skip != null) skip.setVisibility(last ? GONE : VISIBLE);
        String tip = mTips != null && current < mTips.size() ? mTips.get(current) : null;
        mTip.setText(tip);
        mTip.setVisibility(tip == null ? GONE : VISIBLE);
        invalidate();
    }

    private View findAround(int id) {
        if (id == 0) return null;
        for (View v = this; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            View found = v.findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Page dots, bottom right, above the tip line; the current page's dot is filled white.
        int n = count();
        if (n < 2) return;
        float r = dp(3);
        float y = getHeight() - (mTip.getVisibility() == VISIBLE ? mTip.getHeight() : 0) - dp(8);
        for (int i = 0; i < n; i++) {
            mDotPaint.setColor(i == mPager.getCurrentItem() ? Color.WHITE : 0x88ffffff);
            canvas.drawCircle(getWidth() - dp(10) - (n - 1 - i) * dp(12), y, r, mDotPaint);
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return count();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            final ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final Object model = mModels != null ? mModels.get(position) : null;
            if (mModels == null) {
                page.setImageResource(mDrawables[position]);
            } else if (mAdapter != null) {
                mAdapter.fillBannerItem(BGABanner.this, page, model, position);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) mDelegate.onBannerItemClick(BGABanner.this, page, model, position);
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
