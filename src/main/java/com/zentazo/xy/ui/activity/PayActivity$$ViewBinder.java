/*
 * Fills PayActivity's pay_type_list and price fields from the given source and sends taps on the
 * pay button to onClickPay.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.pay_type_list, "field 'pay_type_list'");
    target.pay_type_list = finder.castView(view, R.id.pay_type_list, "field 'pay_type_list'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.pay, "method 'onClickPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the pay button keeps its click listener.
    target.pay_type_list = null;
    target.price = null;
  }
}
