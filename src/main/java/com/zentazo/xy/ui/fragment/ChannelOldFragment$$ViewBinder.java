/*
 * Connects a ChannelOldFragment to the views of its layout. bind looks up fourteen views by id in
 * source, stores each one in the matching field of target, and wires nine of them to click methods
 * on the target. unbind clears those same fields, so bind must run first and unbind only once the
 * views are no longer used. Lookups go through the ButterKnife Finder passed in, which decides how
 * source is searched. The quoted strings name the field or method in the error raised when a view
 * is missing or has the wrong type.
 */
package com.zentazo.xy.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;
import com.zwy.kutils.widget.guide.BGABanner;

/**
 * Generic over T extends ChannelOldFragment so that subclasses of the fragment bind the same way.
 * It writes the fragment's package-private fields directly, which only works because it is in the
 * same package.
 */
public class ChannelOldFragment$$ViewBinder<T extends ChannelOldFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each castView or setOnClickListener reads it
        // right after its own findRequiredView, so each group of lines must stay together and in
        // this order.
        View view;
        // findRequiredView throws instead of returning null when the id is absent, so a layout
        // missing any of these ids fails here, with a message naming the field.
        view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'mBGABanner'");
        // castView casts to the field's declared type, here BGABanner. A view of another class at
        // that id raises an error naming the field, not a bare ClassCastException.
        target.mBGABanner = finder.castView(view, R.id.banner_guide_content, "field 'mBGABanner'");
        view = finder.findRequiredView(source, R.id.button_1, "field 'button_1' and method 'onClickButton1'");
        target.button_1 = finder.castView(view, R.id.button_1, "field 'button_1'");
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // re-enabled on the main thread. Its enabled flag is shared by all such listeners, so a
        // tap on button_2 straight after button_1 is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener calls through the captured target, so the click reaches the bound
                // fragment's method whatever view p0 is.
                target.onClickButton1();
            }
        });
        view = finder.findRequiredView(source, R.id.button_2, "field 'button_2' and method 'onClickButton2'");
        target.button_2 = finder.castView(view, R.id.button_2, "field 'button_2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton2();
            }
        });
        view = finder.findRequiredView(source, R.id.button_3, "field 'button_3' and method 'onClickButton3'");
        target.button_3 = finder.castView(view, R.id.button_3, "field 'button_3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton3();
            }
        });
        view = finder.findRequiredView(source, R.id.button_4, "field 'button_4' and method 'onClickButton4'");
        target.button_4 = finder.castView(view, R.id.button_4, "field 'button_4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton4();
            }
        });
        view = finder.findRequiredView(source, R.id.button_5, "field 'button_5' and method 'onClickButton5'");
        target.button_5 = finder.castView(view, R.id.button_5, "field 'button_5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton5();
            }
        });
        view = finder.findRequiredView(source, R.id.big_button_1, "field 'big_button_1' and method 'onClickBigButton1'");
        target.big_button_1 = finder.castView(view, R.id.big_button_1, "field 'big_button_1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigButton1();
            }
        });
        view = finder.findRequiredView(source, R.id.big_button_2, "field 'big_button_2' and method 'onClickBigButton2'");
        target.big_button_2 = finder.castView(view, R.id.big_button_2, "field 'big_button_2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigButton2();
            }
        });
        view = finder.findRequiredView(source, R.id.big_button_3, "field 'big_button_3' and method 'onClickBigButton3'");
        target.big_button_3 = finder.castView(view, R.id.big_button_3, "field 'big_button_3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigButton3();
            }
        });
        view = finder.findRequiredView(source, R.id.big_button_4, "field 'big_button_4' and method 'onClickBigButton4'");
        target.big_button_4 = finder.castView(view, R.id.big_button_4, "field 'big_button_4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBigButton4();
            }
        });
        // The four RecyclerViews are only assigned to fields and get no click listener here.
        view = finder.findRequiredView(source, R.id.rvRecommendBooks, "field 'rvRecommendBooks'");
        target.rvRecommendBooks = finder.castView(view, R.id.rvRecommendBooks, "field 'rvRecommendBooks'");
        view = finder.findRequiredView(source, R.id.rvHotBooks, "field 'rvHotBooks'");
        target.rvHotBooks = finder.castView(view, R.id.rvHotBooks, "field 'rvHotBooks'");
        view = finder.findRequiredView(source, R.id.rvDayBooks, "field 'rvDayBooks'");
        target.rvDayBooks = finder.castView(view, R.id.rvDayBooks, "field 'rvDayBooks'");
        view = finder.findRequiredView(source, R.id.rvDayBooks2, "field 'rvDayBooks2'");
        target.rvDayBooks2 = finder.castView(view, R.id.rvDayBooks2, "field 'rvDayBooks2'");
    }

    @Override
    public void unbind(T target) {
        // Nulls each of the fourteen fields that bind filled, so the fragment keeps no reference
        // to the old view tree. Until the next bind, any use of these fields sees null.
        target.mBGABanner = null;
        target.button_1 = null;
        target.button_2 = null;
        target.button_3 = null;
        target.button_4 = null;
        target.button_5 = null;
        target.big_button_1 = null;
        target.big_button_2 = null;
        target.big_button_3 = null;
        target.big_button_4 = null;
        target.rvRecommendBooks = null;
        target.rvHotBooks = null;
        target.rvDayBooks = null;
        target.rvDayBooks2 = null;
    }
}
