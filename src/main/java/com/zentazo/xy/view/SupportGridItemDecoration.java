/*
 * Draws a thin grid over a RecyclerView. getItemOffsets reserves a strip `size` pixels wide on the
 * right and bottom of every item, and onDraw paints each child's right and bottom strips into that
 * reserved space, so neighbouring cells are split by one line.
 */
package com.zentazo.xy.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 1dp grey grid lines: each cell of a grid gets a line on its right and under it.
 */
public class SupportGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final Paint paint = new Paint();

    public SupportGridItemDecoration(Context context) {
        // Rounds the density to whole pixels and keeps at least 1, so density 1.5 gives 2, density
        // 0.75 gives 1, and the line never vanishes.
        this.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(Color.parseColor("#E0E0E0"));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            // The bottom line runs on to right + size so it also fills the corner square under the
            // right line.
            c.drawRect(left, bottom, right + size, bottom + size, paint);
            c.drawRect(right, top, right + size, bottom, paint);
        }
    }
}
