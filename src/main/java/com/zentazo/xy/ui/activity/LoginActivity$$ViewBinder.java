/*
 * Binds LoginActivity to its layout: it stores the username, password and submit views in fields,
 * and attaches debounced click handlers to five views. Four of those views are only given handlers
 * and are never kept in fields, which is why unbind clears just the three stored views.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class LoginActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.etUsername, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    // The submit button is both stored and given a handler, so its error description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickSubmit();
      }
    });
    // Close, WeChat, find-password and register are looked up only to attach click handlers, so
    // their descriptions name just the method.
    view = finder.findRequiredView(source, R.id.login_close, "method 'onClickClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.login_weixin, "method 'onClickWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickWeixin();
      }
    });
    view = finder.findRequiredView(source, R.id.login_findpass, "method 'onClickFindpass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickFindpass();
      }
    });
    view = finder.findRequiredView(source, R.id.login_reg, "method 'onClickReg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickReg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etUsername = null;
    target.etPassword = null;
    target.btnSubmit = null;
  }
}
