/*
 * Connects the detail layout's views to BookDetailActivity's fields and sends clicks on the two
 * buttons to its handlers, then clears those fields again on unbind.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class BookDetailActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.BookDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description if the layout has no view with that id, so
   * each id here must exist in activity_book_detail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivBookCover, "field 'mIvBookCover'");
    target.mIvBookCover = finder.castView(view, R.id.ivBookCover, "field 'mIvBookCover'");
    view = finder.findRequiredView(source, R.id.tvBookTitle, "field 'mTvBookTitle'");
    target.mTvBookTitle = finder.castView(view, R.id.tvBookTitle, "field 'mTvBookTitle'");
    view = finder.findRequiredView(source, R.id.tvAuthor, "field 'mTvAuthor'");
    target.mTvAuthor = finder.castView(view, R.id.tvAuthor, "field 'mTvAuthor'");
    view = finder.findRequiredView(source, R.id.tvCategory, "field 'mTvCategory'");
    target.mTvCategory = finder.castView(view, R.id.tvCategory, "field 'mTvCategory'");
    view = finder.findRequiredView(source, R.id.tvLastChapter, "field 'mTvLastChapter'");
    target.mTvLastChapter = finder.castView(view, R.id.tvLastChapter, "field 'mTvLastChapter'");
    view = finder.findRequiredView(source, R.id.tvVip, "field 'mTvVip'");
    target.mTvVip = finder.castView(view, R.id.tvVip, "field 'mTvVip'");
    view = finder.findRequiredView(source, R.id.tvExcerpt, "field 'mTvExcerpt'");
    target.mTvExcerpt = finder.castView(view, R.id.tvExcerpt, "field 'mTvExcerpt'");
    // The description names both the field and the click method, so a missing view is reported
    // against both.
    view = finder.findRequiredView(source, R.id.btnCollect, "field 'mBtnCollect' and method 'onClickCollect'");
    target.mBtnCollect = finder.castView(view, R.id.btnCollect, "field 'mBtnCollect'");
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so a double tap does not toggle the shelf twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickCollect();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRead, "field 'mBtnRead' and method 'onClickRead'");
    target.mBtnRead = finder.castView(view, R.id.btnRead, "field 'mBtnRead'");
    // Same debouncing for the read button, so one tap opens ReadActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickRead();
      }
    });
  }

  /**
   * Only the field references are cleared, so the activity stops holding its views; the click
   * listeners stay set on those views.
   */
  @Override public void unbind(T target) {
    target.mIvBookCover = null;
    target.mTvBookTitle = null;
    target.mTvAuthor = null;
    target.mTvCategory = null;
    target.mTvLastChapter = null;
    target.mTvVip = null;
    target.mTvExcerpt = null;
    target.mBtnCollect = null;
    target.mBtnRead = null;
  }
}
