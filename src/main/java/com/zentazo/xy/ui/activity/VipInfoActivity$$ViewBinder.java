/*
 * Wires the VIP screen's views to the fields of a VipInfoActivity and later clears them. bind
 * first lets the base binder fill the fields it owns, then looks up each view by resource id,
 * casts it to the field's type and stores it, and routes the pay button's clicks to onClickPay.
 * unbind calls the base unbind and then sets each field that bind filled back to null. bind must
 * run before the activity reads any of these fields, and after unbind they are null again.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity$$ViewBinder;

/**
 * T is bounded by VipInfoActivity so the binder can write the activity's package-private fields
 * directly. Extending the base binder keeps the inherited fields in the same bind and unbind pass.
 */
public class VipInfoActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.VipInfoActivity> extends BaseRVActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields declared in the base activity are bound before this subclass's
    // views; without it those inherited fields would stay unset.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field if the layout lacks the id, so
    // every view below must exist in the inflated layout. castView then converts the found view to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.svJoinCollection, "field 'svJoinCollection'");
    target.svJoinCollection = finder.castView(view, R.id.svJoinCollection, "field 'svJoinCollection'");
    view = finder.findRequiredView(source, R.id.svVipCollection, "field 'svVipCollection'");
    target.svVipCollection = finder.castView(view, R.id.svVipCollection, "field 'svVipCollection'");
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.vip_status, "field 'vip_status'");
    target.vip_status = finder.castView(view, R.id.vip_status, "field 'vip_status'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.level_left_text, "field 'level_left_text'");
    target.level_left_text = finder.castView(view, R.id.level_left_text, "field 'level_left_text'");
    view = finder.findRequiredView(source, R.id.level_left_icon, "field 'level_left_icon'");
    target.level_left_icon = finder.castView(view, R.id.level_left_icon, "field 'level_left_icon'");
    view = finder.findRequiredView(source, R.id.level_center_text, "field 'level_center_text'");
    target.level_center_text = finder.castView(view, R.id.level_center_text, "field 'level_center_text'");
    view = finder.findRequiredView(source, R.id.level_center_icon, "field 'level_center_icon'");
    target.level_center_icon = finder.castView(view, R.id.level_center_icon, "field 'level_center_icon'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekBar'");
    target.seekBar = finder.castView(view, R.id.seekbar, "field 'seekBar'");
    view = finder.findRequiredView(source, R.id.rangeSeekBar, "field 'rangeSeekBar'");
    target.rangeSeekBar = finder.castView(view, R.id.rangeSeekBar, "field 'rangeSeekBar'");
    view = finder.findRequiredView(source, R.id.level_right_text, "field 'level_right_text'");
    target.level_right_text = finder.castView(view, R.id.level_right_text, "field 'level_right_text'");
    view = finder.findRequiredView(source, R.id.level_right_icon, "field 'level_right_icon'");
    target.level_right_icon = finder.castView(view, R.id.level_right_icon, "field 'level_right_icon'");
    view = finder.findRequiredView(source, R.id.payFL, "field 'payFL'");
    target.payFL = finder.castView(view, R.id.payFL, "field 'payFL'");
    view = finder.findRequiredView(source, R.id.pay_money, "field 'pay_money'");
    target.pay_money = finder.castView(view, R.id.pay_money, "field 'pay_money'");
    view = finder.findRequiredView(source, R.id.pay_money_2, "field 'pay_money_2'");
    target.pay_money_2 = finder.castView(view, R.id.pay_money_2, "field 'pay_money_2'");
    // The description names both the field and the method because this one view feeds the toPay
    // field and the click binding.
    view = finder.findRequiredView(source, R.id.toPay, "field 'toPay' and method 'onClickPay'");
    target.toPay = finder.castView(view, R.id.toPay, "field 'toPay'");
    // ButterKnife's debouncing listener drops a click that arrives before an earlier one has
    // finished being handled, so a quick double tap calls onClickPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clears the inherited fields before this class's own; afterwards the activity keeps no
    // references to its views.
    super.unbind(target);

    target.magicIndicator = null;
    target.mViewPager = null;
    target.svJoinCollection = null;
    target.svVipCollection = null;
    target.ivAvatar = null;
    target.nickname = null;
    target.vip_status = null;
    target.status = null;
    target.level_left_text = null;
    target.level_left_icon = null;
    target.level_center_text = null;
    target.level_center_icon = null;
    target.seekBar = null;
    target.rangeSeekBar = null;
    target.level_right_text = null;
    target.level_right_icon = null;
    target.payFL = null;
    target.pay_money = null;
    target.pay_money_2 = null;
    target.toPay = null;
  }
}
