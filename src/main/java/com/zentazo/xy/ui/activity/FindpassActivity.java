/*
 * Password-reset screen where the user enters a phone number, requests a verification code, and
 * submits the code with a new password. Both actions check the inputs on the device before calling
 * UserPresenter. The presenter's answers come back through UserContract.View, where the code and
 * reset callbacks show toasts. A successful reset closes the screen, and the login and user-info
 * callbacks do nothing here.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.UserContract;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.utils.CountDownTimerUtils;
import com.zentazo.xy.utils.ToastUtils;

import javax.inject.Inject;

/**
 * 找回密码
 */
public class FindpassActivity extends BaseActivity implements UserContract.View {

    /**
     * Injected by the Dagger component in setupActivityComponent and attached to this view in
     * configViews.
     */
    @Inject
    UserPresenter mPresenter;

    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.etCode)
    EditText etCode;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.btnSubmit)
    TextView btnSubmit;
    @Bind(R.id.sendCode)
    TextView sendCode;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FindpassActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_findpass;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("重置密码");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmit() {
        final String username = etMobile.getText().toString();
        final String code = etCode.getText().toString();
        final String password = etPassword.getText().toString();

        // Fields are checked in order of phone, code, then password, and only the first empty one
        // is reported, so a form with all three empty shows just the phone message.
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showSingleToast("手机号不能为空");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showSingleToast("验证码不能为空");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showSingleToast("密码不能为空");
        } else {
            // Resetting the password uses mPresenter.password. Success arrives in showReg.
            mPresenter.password(username, code, password);
        }
    }

    /**
     * Only the phone number is required to request a code; code and password may still be empty.
     */
    @OnClick(R.id.sendCode)
    public void onClickSendCode() {
        final String username = etMobile.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showSingleToast("手机号不能为空");
        } else {
            mPresenter.sendCode(username);
            // The countdown starts right after the request is sent, not after it succeeds, and is
            // set to 60000 ms in total with a 1000 ms tick on the send-code view.
            CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(sendCode, 60000, 1000);
            countDownTimerUtils.start();
        }
    }

    /**
     * Shows the server's message from the failed response.
     */
    @Override
    public void showError(BaseResp resp) {
        ToastUtils.showSingleToast(resp.msg);
    }

    /**
     * Covers failures with no server response, showing a generic reset-failed message.
     */
    @Override
    public void showError() {
        ToastUtils.showSingleToast("找回失败");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showLogin(LoginResp data) {

    }

    /**
     * Closing the screen returns the user to the one that opened it so they can log in with the
     * new password.
     */
    @Override
    public void showReg() {
        ToastUtils.showSingleToast("找回成功，请使用新密码登录");
        finish();
    }

    /**
     * Moves focus to the code field so the user can type the code at once.
     */
    @Override
    public void showCode() {
        ToastUtils.showSingleToast("验证码发送成功");
        etCode.requestFocus();
    }

    @Override
    public void showUserInfo(UserinfoResp data) {

    }

    @Override
    public void showCodeError() {
        ToastUtils.showSingleToast("发送验证码失败");
    }

    /**
     * Detaching keeps presenter callbacks from reaching this screen after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
