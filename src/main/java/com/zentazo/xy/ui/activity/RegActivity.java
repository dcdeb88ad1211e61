/*
 * Registration screen: the user enters a mobile number, asks for a code, then enters the code and
 * a password and submits. Each tap is checked locally and then passed to the injected
 * UserPresenter, which answers through the UserContract.View callbacks below. A successful
 * registration shows a toast and closes the screen. The presenter is attached in configViews and
 * detached in onDestroy.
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

public class RegActivity extends BaseActivity implements UserContract.View {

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
        Intent intent = new Intent(context, RegActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("用户注册");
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
        // The fields are checked in the order mobile, code, password, and only the first empty one
        // is reported. A value made only of spaces is not empty and passes.
        String mobile = etMobile.getText().toString();
        String code = etCode.getText().toString();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showSingleToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showSingleToast("验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showSingleToast("密码不能为空");
            return;
        }
        mPresenter.reg(mobile,code,password);
    }

    @OnClick(R.id.sendCode)
    public void onClickSendCode() {
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showSingleToast("手机号不能为空");
            return;
        }
        // The countdown starts as soon as the request is sent, before any reply, so a failure
        // reported through showCodeError does not stop it.
        mPresenter.sendCode(mobile);
        // 60000 ms in total with a 1000 ms step gives 60 one-second ticks, driven on the sendCode
        // view.
        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(sendCode, 60000L, 1000L);
        mCountDownTimerUtils.start();
    }

    @Override
    public void showError(BaseResp resp) {
        // Shows the message carried by the failed response; the no-argument overload below falls
        // back to a fixed registration-failed text.
        ToastUtils.showSingleToast(resp.msg);
    }

    @Override
    public void showError() {
        ToastUtils.showSingleToast("注册失败");
    }

    /**
     * complete, showLogin and showUserInfo are required by UserContract.View; this screen does
     * nothing in them.
     */
    @Override
    public void complete() {

    }

    @Override
    public void showLogin(LoginResp data) {
    }

    @Override
    public void showReg() {
        ToastUtils.showSingleToast("注册成功");
        finish();
    }

    @Override
    public void showCode() {
        ToastUtils.showSingleToast("验证码发送成功");
        // Moves the cursor to the code field so the user can type the received code.
        etCode.requestFocus();
    }

    @Override
    public void showUserInfo(UserinfoResp data) {

    }

    @Override
    public void showCodeError() {
        ToastUtils.showSingleToast("发送验证码失败");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
