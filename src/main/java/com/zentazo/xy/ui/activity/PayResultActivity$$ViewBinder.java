/*
 * Looks up the order number text and the right button in the source and assigns them to
 * PayResultActivity's fields; unbind clears both.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentazo.xy.R;

public class PayResultActivity$$ViewBinder<T extends PayResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup requires the id to be present and its view to be castable to the field's type.
    view = finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.order_num, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.btnRight, "field 'btnRight'");
    target.btnRight = finder.castView(view, R.id.btnRight, "field 'btnRight'");
  }

  @Override
  public void unbind(T target) {
    target.orderNum = null;
    target.btnRight = null;
  }
}
