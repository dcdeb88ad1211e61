/*
 * Wires a HeaderViewHolder to the views of the channel header layout. bind looks up each id in
 * source, casts the view to the field's declared type and stores it. For the five small buttons
 * and the four big buttons it also installs a click listener that calls the matching onClick
 * method on the holder. The holder's constructor reaches bind through ButterKnife.bind(this,
 * view), so every field is set before the constructor goes on to parse the channel text. unbind
 * nulls each field that bind set.
 */
package com.zentazo.xy.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class ChannelFragment$HeaderViewHolder$$ViewBinder<T extends ChannelFragment.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed sequence and every id is required, so the first id missing from the
   * layout makes ButterKnife throw and leaves the later fields unset. target is final so that the
   * anonymous listeners below can capture it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field only for the error message raised when the id is absent or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'mBGABanner'");
    // castView returns the view typed as the target field, here the banner type, so a layout whose
    // view has another class fails here rather than at first use.
    target.mBGABanner = finder.castView(view, R.id.banner_guide_content, "field 'mBGABanner'");
    view = finder.findRequiredView(source, R.id.icon_group, "field 'icon_group'");
    target.icon_group = finder.castView(view, R.id.icon_group, "field 'icon_group'");
    view = finder.findRequiredView(source, R.id.rvIcon, "field 'rvIcon'");
    target.rvIcon = finder.castView(view, R.id.rvIcon, "field 'rvIcon'");
    // For a clickable view the message names both the field and the click method, because one
    // lookup serves both bindings.
    view = finder.findRequiredView(source, R.id.button_1, "field 'button_1' and method 'onClickButton1'");
    target.button_1 = finder.castView(view, R.id.button_1, "field 'button_1'");
    // The listener goes on the found container, so a tap anywhere in button_1 calls
    // onClickButton1. The debouncing base class ignores clicks that come before the runnable it
    // posts after a click has run, and this holds across all such listeners, so a quick double tap
    // runs the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton1();
      }
    });
    // button_2 to button_5 repeat the same pattern, each calling the holder method with its own
    // number, which the holder passes to BookList2Activity together with the channel.
    view = finder.findRequiredView(source, R.id.button_2, "field 'button_2' and method 'onClickButton2'");
    target.button_2 = finder.castView(view, R.id.button_2, "field 'button_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton2();
      }
    });
    view = finder.findRequiredView(source, R.id.button_3, "field 'button_3' and method 'onClickButton3'");
    target.button_3 = finder.castView(view, R.id.button_3, "field 'button_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton3();
      }
    });
    view = finder.findRequiredView(source, R.id.button_4, "field 'button_4' and method 'onClickButton4'");
    target.button_4 = finder.castView(view, R.id.button_4, "field 'button_4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton4();
      }
    });
    view = finder.findRequiredView(source, R.id.button_5, "field 'button_5' and method 'onClickButton5'");
    target.button_5 = finder.castView(view, R.id.button_5, "field 'button_5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickButton5();
      }
    });
    // The container and the two row layouts get no listener; showBooks only toggles their
    // visibility and fills their children.
    view = finder.findRequiredView(source, R.id.big_button_view, "field 'big_button_view'");
    target.big_button_view = finder.castView(view, R.id.big_button_view, "field 'big_button_view'");
    view = finder.findRequiredView(source, R.id.big_button_row_1, "field 'big_button_row_1'");
    target.big_button_row_1 = finder.castView(view, R.id.big_button_row_1, "field 'big_button_row_1'");
    view = finder.findRequiredView(source, R.id.big_button_row_2, "field 'big_button_row_2'");
    target.big_button_row_2 = finder.castView(view, R.id.big_button_row_2, "field 'big_button_row_2'");
    // Each big button is a clickable container, and its title, subtitle and two image views are
    // bound right after it. A click calls onClickBigButton1, which opens TopActivity with index 1.
    view = finder.findRequiredView(source, R.id.big_button_1, "field 'big_button_1' and method 'onClickBigButton1'");
    target.big_button_1 = finder.castView(view, R.id.big_button_1, "field 'big_button_1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBigButton1();
      }
    });
    view = finder.findRequiredView(source, R.id.big_button_title_1, "field 'big_button_title_1'");
    target.big_button_title_1 = finder.castView(view, R.id.big_button_title_1, "field 'big_button_title_1'");
    view = finder.findRequiredView(source, R.id.big_button_subtitle_1, "field 'big_button_subtitle_1'");
    target.big_button_subtitle_1 = finder.castView(view, R.id.big_button_subtitle_1, "field 'big_button_subtitle_1'");
    // Both the img and the img2 views are bound, although showBooks loads pictures only into the
    // img2 ones.
    view = finder.findRequiredView(source, R.id.big_button_img_1, "field 'big_button_img_1'");
    target.big_button_img_1 = finder.castView(view, R.id.big_button_img_1, "field 'big_button_img_1'");
    view = finder.findRequiredView(source, R.id.big_button_img2_1, "field 'big_button_img2_1'");
    target.big_button_img2_1 = finder.castView(view, R.id.big_button_img2_1, "field 'big_button_img2_1'");
    view = finder.findRequiredView(source, R.id.big_button_2, "field 'big_button_2' and method 'onClickBigButton2'");
    target.big_button_2 = finder.castView(view, R.id.big_button_2, "field 'big_button_2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBigButton2();
      }
    });
    view = finder.findRequiredView(source, R.id.big_button_title_2, "field 'big_button_title_2'");
    target.big_button_title_2 = finder.castView(view, R.id.big_button_title_2, "field 'big_button_title_2'");
    view = finder.findRequiredView(source, R.id.big_button_subtitle_2, "field 'big_button_subtitle_2'");
    target.big_button_subtitle_2 = finder.castView(view, R.id.big_button_subtitle_2, "field 'big_button_subtitle_2'");
    view = finder.findRequiredView(source, R.id.big_button_img_2, "field 'big_button_img_2'");
    target.big_button_img_2 = finder.castView(view, R.id.big_button_img_2, "field 'big_button_img_2'");
    view = finder.findRequiredView(source, R.id.big_button_img2_2, "field 'big_button_img2_2'");
    target.big_button_img2_2 = finder.castView(view, R.id.big_button_img2_2, "field 'big_button_img2_2'");
    view = finder.findRequiredView(source, R.id.big_button_3, "field 'big_button_3' and method 'onClickBigButton3'");
    target.big_button_3 = finder.castView(view, R.id.big_button_3, "field 'big_button_3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBigButton3();
      }
    });
    view = finder.findRequiredView(source, R.id.big_button_title_3, "field 'big_button_title_3'");
    target.big_button_title_3 = finder.castView(view, R.id.big_button_title_3, "field 'big_button_title_3'");
    view = finder.findRequiredView(source, R.id.big_button_subtitle_3, "field 'big_button_subtitle_3'");
    target.big_button_subtitle_3 = finder.castView(view, R.id.big_button_subtitle_3, "field 'big_button_subtitle_3'");
    view = finder.findRequiredView(source, R.id.big_button_img_3, "field 'big_button_img_3'");
    target.big_button_img_3 = finder.castView(view, R.id.big_button_img_3, "field 'big_button_img_3'");
    view = finder.findRequiredView(source, R.id.big_button_img2_3, "field 'big_button_img2_3'");
    target.big_button_img2_3 = finder.castView(view, R.id.big_button_img2_3, "field 'big_button_img2_3'");
    // The fourth big button shares row 2 with the third, so showBooks shows it only when the reply
    // holds exactly four tops.
    view = finder.findRequiredView(source, R.id.big_button_4, "field 'big_button_4' and method 'onClickBigButton4'");
    target.big_button_4 = finder.castView(view, R.id.big_button_4, "field 'big_button_4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBigButton4();
      }
    });
    view = finder.findRequiredView(source, R.id.big_button_title_4, "field 'big_button_title_4'");
    target.big_button_title_4 = finder.castView(view, R.id.big_button_title_4, "field 'big_button_title_4'");
    view = finder.findRequiredView(source, R.id.big_button_subtitle_4, "field 'big_button_subtitle_4'");
    target.big_button_subtitle_4 = finder.castView(view, R.id.big_button_subtitle_4, "field 'big_button_subtitle_4'");
    view = finder.findRequiredView(source, R.id.big_button_img_4, "field 'big_button_img_4'");
    target.big_button_img_4 = finder.castView(view, R.id.big_button_img_4, "field 'big_button_img_4'");
    view = finder.findRequiredView(source, R.id.big_button_img2_4, "field 'big_button_img2_4'");
    target.big_button_img2_4 = finder.castView(view, R.id.big_button_img2_4, "field 'big_button_img2_4'");
    // rvBooks is a plain field with no listener; showBooks gives it its adapter and layout manager
    // whenever the reply has books.
    view = finder.findRequiredView(source, R.id.rvBooks, "field 'rvBooks'");
    target.rvBooks = finder.castView(view, R.id.rvBooks, "field 'rvBooks'");
  }

  /**
   * Nulls the fields in the same order that bind set them. The click listeners stay on the views
   * and still capture the holder, so this releases only the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.mBGABanner = null;
    target.icon_group = null;
    target.rvIcon = null;
    target.button_1 = null;
    target.button_2 = null;
    target.button_3 = null;
    target.button_4 = null;
    target.button_5 = null;
    target.big_button_view = null;
    target.big_button_row_1 = null;
    target.big_button_row_2 = null;
    target.big_button_1 = null;
    target.big_button_title_1 = null;
    target.big_button_subtitle_1 = null;
    target.big_button_img_1 = null;
    target.big_button_img2_1 = null;
    target.big_button_2 = null;
    target.big_button_title_2 = null;
    target.big_button_subtitle_2 = null;
    target.big_button_img_2 = null;
    target.big_button_img2_2 = null;
    target.big_button_3 = null;
    target.big_button_title_3 = null;
    target.big_button_subtitle_3 = null;
    target.big_button_img_3 = null;
    target.big_button_img2_3 = null;
    target.big_button_4 = null;
    target.big_button_title_4 = null;
    target.big_button_subtitle_4 = null;
    target.big_button_img_4 = null;
    target.big_button_img2_4 = null;
    target.rvBooks = null;
  }
}
