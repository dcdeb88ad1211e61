/*
 * Signs the user in either with a phone number and password or through WeChat, and both paths go
 * through UserPresenter. After a login callback, showLogin checks whether UserManager now holds a
 * token and, if it does, requests the user info. showUserInfo posts a refresh event and closes the
 * screen. onResume starts that same lookup whenever a token already exists. The progress dialog
 * opened for WeChat is closed by the error, completion and login callbacks.
 */
package com.zentazo.xy.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.support.RefreshUserinfoEvent;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.contract.UserContract;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements UserContract.View {

    @Bind(R.id.etUsername)
    EditText etUsername;
    @Bind(R.id.etPassword)
    EditText etPassword;
    @Bind(R.id.btnSubmit)
    Button btnSubmit;
    /**
     * Injected in setupActivityComponent; the null check in onDestroy covers the case where
     * injection never happened.
     */
    @Inject
    UserPresenter mPresenter;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * The toolbar is hidden; the layout's own close button, handled by onClickClose, ends the
     * screen instead.
     */
    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("帐号密码登录");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setVisibility(View.GONE);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // Attaching here means the presenter has a view before any button can call login or
        // wxlogin.
        mPresenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            mPresenter.getUserInfo();
        }
    }

    @OnClick(R.id.login_close)
    public void onClickClose() {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onClickSubmit() {
        String username = etUsername.getText().toString();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showLongToast("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLongToast("密码不能为空");
            return;
        }
        mPresenter.login(username, password);
    }

    @OnClick(R.id.login_weixin)
    public void onClickWeixin() {
        // The dialog is shown before branching. The not-installed branch, onError, onCancel and the
        // presenter callbacks hide it.
        showDialog();
        // Runtime permissions are requested only on API 23 and above; older versions grant them at
        // install, so login starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissionList = new String[] {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            // Request code 1 is the value onRequestPermissionsResult checks.
            ActivityCompat.requestPermissions(this, permissionList, 1);
        } else {
            doWxLogin();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults are not inspected, so WeChat login continues once the prompt closes
        // whatever the user chose.
        if (requestCode == 1) {
            doWxLogin();
        }
    }

    public void doWxLogin() {
        UMShareAPI shareAPI = UMShareAPI.get(this);
        // If WeChat is not installed, the dialog opened in onClickWeixin is closed here, because
        // no callback will follow.
        boolean isInstall = shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN);
        if (!isInstall) {
            ToastUtils.showLongToast("请先安装微信");
            hideDialog();
        } else {
            shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    // These keys are read from the platform's result map; a missing key returns
                    // null and toString then throws NullPointerException.
                    String nickname = data.get("screen_name").toString();
                    String img = data.get("profile_image_url").toString();
                    String openid = data.get("openid").toString();
                    String unionid = data.get("unionid").toString();
                    // Logs an analytics event with the whole returned map as its label.
                    MobclickAgent.onEvent(mContext, "wxlogin", data.toString());
                    mPresenter.wxlogin(nickname, img, openid, unionid);
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    ToastUtils.showLongToast("登录失败");
                    hideDialog();
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                    ToastUtils.showLongToast("您取消了登录");
                    hideDialog();
                }
            });
        }
    }

    @OnClick(R.id.login_findpass)
    public void onClickFindpass() {
        FindpassActivity.startActivity(this);
    }

    @OnClick(R.id.login_reg)
    public void onClickReg() {
        RegActivity.startActivity(this);
    }

    @Override
    public void showError(BaseResp resp) {
        hideDialog();
        ToastUtils.showLongToast(resp.msg);
    }

    @Override
    public void showError() {
        hideDialog();
        ToastUtils.showLongToast("登录失败");
    }

    @Override
    public void complete() {
        hideDialog();
    }

    @Override
    public void showLogin(LoginResp data) {
        hideDialog();
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            mPresenter.getUserInfo();
        } else {
            ToastUtils.showLongToast("登录失败,请重试");
        }
    }

    @Override
    public void showReg() {

    }

    @Override
    public void showCode() {

    }

    @Override
    public void showUserInfo(UserinfoResp data) {
        EventBus.getDefault().post(new RefreshUserinfoEvent());
        finish();
    }

    @Override
    public void showCodeError() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
