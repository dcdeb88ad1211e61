/*
 * Binds the guide banner view from the layout into GuideActivity's mContentBanner field, and
 * clears it again on unbind.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zentazo.xy.R;
import com.zwy.kutils.widget.guide.BGABanner;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_guide_content, "field 'mContentBanner'");
    target.mContentBanner = finder.castView(view, R.id.banner_guide_content, "field 'mContentBanner'");
  }

  @Override
  public void unbind(T target) {
    target.mContentBanner = null;
  }
}
