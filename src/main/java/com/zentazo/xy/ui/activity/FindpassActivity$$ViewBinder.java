/*
 * Wires the password-reset screen's views to a FindpassActivity instance. It stores the phone,
 * code and password inputs and the submit and send-code buttons in the activity's fields. It
 * routes clicks on the two buttons through debouncing listeners to onClickSubmit and
 * onClickSendCode, and unbind nulls all five fields.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class FindpassActivity$$ViewBinder<T extends FindpassActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    // The submit button is both stored and given a listener, and the description string names both
    // uses for the error that findRequiredView or castView throws on a missing or wrong-typed
    // view.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    // Debouncing drops rapid repeat taps, so one tap sends at most one reset request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit();
      }
    });
    // The send-code view is stored because the activity passes it to the countdown timer as well
    // as handling its clicks.
    view = finder.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClickSendCode'");
    target.sendCode = finder.castView(view, R.id.sendCode, "field 'sendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSendCode();
      }
    });
  }

  /**
   * Only fields are cleared here; after this runs the activity must not touch its bound views.
   */
  @Override
  public void unbind(T target) {
    target.etMobile = null;
    target.etCode = null;
    target.etPassword = null;
    target.btnSubmit = null;
    target.sendCode = null;
  }
}
