/*
 * Wires ReadActivity's views for ButterKnife. bind looks up four required views by id and casts
 * each into its field, then sets debounced click listeners on the previous, next and
 * table-of-contents views that call onClickPrev, onClickNext and onClickToc. unbind clears only
 * the four view fields; the listeners stay on their views.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class ReadActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.ReadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every one of
    // these ids must be in the inflated layout.
    view = finder.findRequiredView(source, R.id.svContent, "field 'mSvContent'");
    target.mSvContent = finder.castView(view, R.id.svContent, "field 'mSvContent'");
    view = finder.findRequiredView(source, R.id.tvChapterTitle, "field 'mTvChapterTitle'");
    target.mTvChapterTitle = finder.castView(view, R.id.tvChapterTitle, "field 'mTvChapterTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tvContent, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.lvToc, "field 'mLvToc'");
    target.mLvToc = finder.castView(view, R.id.lvToc, "field 'mLvToc'");
    view = finder.findRequiredView(source, R.id.tvPrev, "method 'onClickPrev'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap does not open two chapters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPrev();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNext, "method 'onClickNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.tvToc, "method 'onClickToc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickToc();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSvContent = null;
    target.mTvChapterTitle = null;
    target.mTvContent = null;
    target.mLvToc = null;
  }
}
