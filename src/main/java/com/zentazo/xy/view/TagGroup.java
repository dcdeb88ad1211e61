/*
 * Shows strings as rounded, coloured labels that wrap into rows like text. setTags builds one
 * TextView per string, taking its colours from the matching TagColor, with a click handler that
 * passes the string to the listener. onMeasure and onLayout then run the same left-to-right flow,
 * starting a new row when the next tag would pass the right edge, with spacing between tags and
 * between rows. Both passes must keep the same break rule, or the laid-out rows would not match
 * the measured height.
 */
package com.zentazo.xy.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Tags as rounded, coloured labels that flow in rows; a tap reports the tag's text.
 */
public class TagGroup extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private final int spacing;
    private OnTagClickListener mListener;

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = dp(8);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mListener = listener;
    }

    /**
     * Replaces the tags; tag i gets colors.get(i).
     */
    public void setTags(List<TagColor> colors, String[] tags) {
        removeAllViews();
        for (int i = 0; i < tags.length; i++) {
            final String tag = tags[i];
            // colors must hold at least tags.length entries, or get(i) throws.
            TagColor color = colors.get(i);
            TextView view = new TextView(getContext());
            view.setText(tag);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setTextColor(color.textColor);
            view.setPadding(dp(10), dp(4), dp(10), dp(4));
            GradientDrawable background = new GradientDrawable();
            background.setColor(color.backgroundColor);
            background.setStroke(dp(1), color.borderColor);
            background.setCornerRadius(dp(12));
            view.setBackground(background);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onTagClick(tag);
                    }
                }
            });
            addView(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every tag lands on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each tag is capped at the available width, so a very long tag wraps its own text
            // instead of overflowing. Its height is left free.
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(maxWidth, 0), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // x > 0 keeps the first tag of a row on that row even when it is too wide, so no row
            // is ever empty. Example: maxWidth 300, spacing 16, tags 120 and 200 wide; after the
            // first tag x is 136, and 136 + 200 > 300, so the second tag starts row two.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // x - spacing drops the gap added after the last tag of the row.
            usedWidth = Math.max(usedWidth, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Uses the same break rule as onMeasure, counted from the left padding instead of 0.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
