/*
 * Connects VipActivity's mBGABanner field to the banner_guide_content view on bind and sets it
 * back to null on unbind.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zentazo.xy.R;
import com.zwy.kutils.widget.guide.BGABanner;

public class VipActivity$$ViewBinder<T extends VipActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout lacks this id, and castView
    // then checks that the view really is a BGABanner.
    view = (View) finder.findRequiredView(source, R.id.banner_guide_content, "field 'mBGABanner'");
    target.mBGABanner = (BGABanner) finder.castView(view, R.id.banner_guide_content, "field 'mBGABanner'");
  }

  @Override public void unbind(T target) {
    target.mBGABanner = null;
  }
}
