/*
 * Extends the base list activity's binding with the shelf's recommendation tip view.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity$$ViewBinder;

public class BookShelfActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.BookShelfActivity> extends BaseRVActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base class binds the list views first; this adds only the tip.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvRecommendTip, "field 'mTvRecommendTip'");
    target.mTvRecommendTip = finder.castView(view, R.id.tvRecommendTip, "field 'mTvRecommendTip'");
  }

  @Override public void unbind(T target) {
    // The base fields are cleared by the superclass, the tip here.
    super.unbind(target);

    target.mTvRecommendTip = null;
  }
}
