// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), not
// served by any Maven registry. Written from the app's callers: a (rounded) line at the bottom,
// under the current title, sliding to the next title as the pager is dragged. The start and end
// interpolators move its left and right ends.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 1;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private int[] mColors = {0xffff0000};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private List<Rect> mBounds = new ArrayList<>();
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    /** One colour per title, repeated when there are fewer colours than titles. */
    public void setColors(int... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    private float left(Rect r) {
        return mMode == MODE_EXACTLY ? r.exactCenterX() - mLineWidth / 2 : r.left;
    }

    private float right(Rect r) {
        return mMode == MODE_EXACTLY ? r.exactCenterX() + mLineWidth / 2 : r.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBounds.isEmpty()) return;
        int p = Math.max(0, Math.min(mPosition, mBounds.size() - 1));
        Rect current = mBounds.get(p);
        Rect next = mBounds.get(Math.min(p + 1, mBounds.size() - 1));
        float l = left(current) + (left(next) - left(current)) * mStartInterpolator.getInterpolation(mOffset);
        float r = right(current) + (right(next) - right(current)) * mEndInterpolator.getInterpolation(mOffset);
        mLine.set(l, getHeight() - mLineHeight, r, getHeight());
        mPaint.setColor(mColors[(mOffset < 0.5f ? p : p + 1) % mColors.length]);
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }
}
