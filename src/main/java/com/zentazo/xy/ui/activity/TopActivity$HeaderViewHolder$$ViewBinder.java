/*
 * Connects the header layout's views to a TopActivity.HeaderViewHolder by resource id and routes
 * taps on top_book to the holder's onClickBook. The unbind method clears the same six fields, so
 * the holder no longer keeps the views after unbinding.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class TopActivity$HeaderViewHolder$$ViewBinder<T extends TopActivity.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call looks up one id inside source. The description string names the
   * field and method that need the view, so the resulting error says which binding failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_book, "field 'top_book' and method 'onClickBook'");
    target.top_book = finder.castView(view, R.id.top_book, "field 'top_book'");
    // The debouncing listener drops rapid repeat taps, so one burst of taps on the featured card
    // opens one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBook();
      }
    });
    view = finder.findRequiredView(source, R.id.book_img, "field 'book_img'");
    target.book_img = finder.castView(view, R.id.book_img, "field 'book_img'");
    view = finder.findRequiredView(source, R.id.book_title, "field 'book_title'");
    target.book_title = finder.castView(view, R.id.book_title, "field 'book_title'");
    view = finder.findRequiredView(source, R.id.book_subtitle, "field 'book_subtitle'");
    target.book_subtitle = finder.castView(view, R.id.book_subtitle, "field 'book_subtitle'");
    view = finder.findRequiredView(source, R.id.book_zuozhe, "field 'book_zuozhe'");
    target.book_zuozhe = finder.castView(view, R.id.book_zuozhe, "field 'book_zuozhe'");
    view = finder.findRequiredView(source, R.id.rvBooks, "field 'rvBooks'");
    target.rvBooks = finder.castView(view, R.id.rvBooks, "field 'rvBooks'");
  }

  /**
   * These are the same fields that bind sets, so after this the holder keeps none of the header's
   * views.
   */
  @Override public void unbind(T target) {
    target.top_book = null;
    target.book_img = null;
    target.book_title = null;
    target.book_subtitle = null;
    target.book_zuozhe = null;
    target.rvBooks = null;
  }
}
