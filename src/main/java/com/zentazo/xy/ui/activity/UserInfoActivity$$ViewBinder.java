/*
 * Binds UserInfoActivity to its inflated layout. Four display views are looked up by id, cast and
 * stored on the target's package-private fields. Six tappable views get debounced listeners that
 * call the matching onClick method. Any id missing from the layout makes findRequiredView fail
 * during bind.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import com.zentazo.xy.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class UserInfoActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.UserInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup reuses the local view variable, so every listener is set right after its own
   * lookup, before the next id replaces it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.ivAvatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tvReadCoin, "field 'tvReadCoin'");
    target.tvReadCoin = finder.castView(view, R.id.tvReadCoin, "field 'tvReadCoin'");
    view = finder.findRequiredView(source, R.id.tvCoupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tvCoupon, "field 'tvCoupon'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    // The to* views are click-only bindings with no field. Nothing about them is kept on the
    // target, so unbind skips them.
    view = finder.findRequiredView(source, R.id.toChongzhi, "method 'onClickChongzhi'");
    // The debouncing listener drops a repeat tap that arrives before clicks are re-enabled on the
    // main thread. Each target method therefore runs once per burst of quick taps.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickChongzhi();
        }
      });
    view = finder.findRequiredView(source, R.id.toChongzhiJilu, "method 'onClickChongzhiJilu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickChongzhiJilu();
        }
      });
    view = finder.findRequiredView(source, R.id.toXiaofeiJilu, "method 'onClickXiaofeiJilu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickXiaofeiJilu();
        }
      });
    view = finder.findRequiredView(source, R.id.toDuihuanJilu, "method 'onClickDuihuanJilu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickDuihuanJilu();
        }
      });
    view = finder.findRequiredView(source, R.id.toCouponList, "method 'onClickCouponList'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickCouponList();
        }
      });
    view = finder.findRequiredView(source, R.id.toMyLipin, "method 'onClickMyLipin'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickMyLipin();
        }
      });
  }

  /**
   * Nulls the four display fields; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.tvReadCoin = null;
    target.tvCoupon = null;
    target.tvScore = null;
  }
}
