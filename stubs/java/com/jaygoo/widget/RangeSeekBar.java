// Stand-in for RangeSeekBar (com.jaygoo.widget), a library not served by any Maven registry.
// Written from the app's callers: shows a value from 0 to 100 as a grey track, filled in the
// accent colour up to the value, with a round thumb at the value.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RangeSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mValue;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(float value) {
        mValue = Math.max(0, Math.min(100, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float thumb = getHeight() / 3f;
        float left = getPaddingLeft() + thumb;
        float right = getWidth() - getPaddingRight() - thumb;
        float cy = getHeight() / 2f;
        float half = thumb / 3f;
        float x = left + (right - left) * mValue / 100f;
        mPaint.setColor(0xffdddddd);
        mRect.set(left, cy - half, right, cy + half);
        canvas.drawRoundRect(mRect, half, half, mPaint);
        mPaint.setColor(0xffb216a3);
        mRect.set(left, cy - half, x, cy + half);
        canvas.drawRoundRect(mRect, half, half, mPaint);
        canvas.drawCircle(x, cy, thumb, mPaint);
    }
}
