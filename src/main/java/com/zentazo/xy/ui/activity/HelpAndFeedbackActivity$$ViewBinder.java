/*
 * Binds HelpAndFeedbackActivity to its layout by finding each required view by id in source,
 * casting it into the matching field of the target, and wiring the submit button to onClickSubmit.
 * unbind clears the same nine fields.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class HelpAndFeedbackActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.HelpAndFeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description becomes part of the exception message if the id is missing from the
    // layout or the view has an incompatible type.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.rvHelp, "field 'rvHelp'");
    target.rvHelp = finder.castView(view, R.id.rvHelp, "field 'rvHelp'");
    view = finder.findRequiredView(source, R.id.llFeedback, "field 'llFeedback'");
    target.llFeedback = finder.castView(view, R.id.llFeedback, "field 'llFeedback'");
    view = finder.findRequiredView(source, R.id.rvMyFeedback, "field 'rvMyFeedback'");
    target.rvMyFeedback = finder.castView(view, R.id.rvMyFeedback, "field 'rvMyFeedback'");
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    // The submit button is both stored in a field and given a click handler, so its description
    // names both.
    view = finder.findRequiredView(source, R.id.btSubmit, "field 'btSubmit' and method 'onClickSubmit'");
    target.btSubmit = finder.castView(view, R.id.btSubmit, "field 'btSubmit'");
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled,
    // so a quick double tap does not submit the feedback twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSubmit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
    target.rvHelp = null;
    target.llFeedback = null;
    target.rvMyFeedback = null;
    target.etTitle = null;
    target.etContent = null;
    target.etMobile = null;
    target.btSubmit = null;
  }
}
