package com.zentazo.xy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView whose content follows a drag past its top or bottom by half the distance and
 * springs back when the finger lifts.
 */
public class ReboundScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;

    private float startY;
    private boolean pulling;

    public ReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // the down may go to a child before this view takes the drag over, so note it here
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
            pulling = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - startY;
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                if ((dy > 0 && atTop) || (dy < 0 && atBottom) || pulling) {
                    if (!pulling) {
                        pulling = true;
                        startY = ev.getY();
                        dy = 0;
                    }
                    if ((dy > 0 && !atTop) || (dy < 0 && !atBottom)) {
                        // moved back past the rest position: scroll normally again
                        content.setTranslationY(0);
                        pulling = false;
                        startY = ev.getY();
                        break;
                    }
                    content.setTranslationY(dy * DAMPING);
                    return true;
                }
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling || content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(300).start();
                    pulling = false;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
