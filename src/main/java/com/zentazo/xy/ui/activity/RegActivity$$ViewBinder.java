/*
 * Wires RegActivity's views to its layout. The three input fields and the two buttons are looked
 * up in source, cast to their field types and stored on the target. Each button also gets a click
 * listener that calls the matching activity method. unbind clears the same five fields, so the
 * activity keeps no view references afterwards.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class RegActivity$$ViewBinder<T extends RegActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * bind 绑定View
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, and castView fails the same way if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'");
        target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
        view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");

        // 添加 OnClickListener
        view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClickSubmit'");
        target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
        // The debouncing listener filters out rapid repeated clicks, so a quick double tap does
        // not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();//调用activity里面的方法
            }
        });
        // 添加 OnClickListener
        view = finder.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClickSendCode'");
        target.sendCode = finder.castView(view, R.id.sendCode, "field 'sendCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendCode();//调用activity里面的方法
            }
        });

    }

    /**
     * 解绑View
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
