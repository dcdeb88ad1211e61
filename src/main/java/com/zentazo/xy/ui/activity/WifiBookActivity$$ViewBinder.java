/*
 * Butter Knife binder for WifiBookActivity. bind finds the address and status TextViews by id in
 * the source and assigns them to the activity's fields; a missing view fails with the quoted field
 * name. unbind clears both fields again.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.zentazo.xy.R;

public class WifiBookActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.WifiBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvWifiAddress, "field 'mTvWifiAddress'");
    target.mTvWifiAddress = finder.castView(view, R.id.tvWifiAddress, "field 'mTvWifiAddress'");
    view = finder.findRequiredView(source, R.id.tvWifiStatus, "field 'mTvWifiStatus'");
    target.mTvWifiStatus = finder.castView(view, R.id.tvWifiStatus, "field 'mTvWifiStatus'");
  }

  @Override public void unbind(T target) {
    target.mTvWifiAddress = null;
    target.mTvWifiStatus = null;
  }
}
