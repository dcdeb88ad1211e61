/*
 * Daily check-in screen that shows the user's score and check-in state and sends a check-in
 * request. It reads the cached user info that UserPresenter holds in a static field to set the
 * score and button label. It talks to CheckInPresenter through the CheckInContract.View callbacks.
 * Both the check-in and prize-draw actions send the user to login first when no token is stored.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.SignInResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.contract.CheckInContract;
import com.zentazo.xy.ui.presenter.CheckInPresenter;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.utils.ToastUtils;

import javax.inject.Inject;

/**
 * 签到
 */
public class CheckInActivity extends BaseActivity implements CheckInContract.View {

    /**
     * Filled in by the Dagger component built in setupActivityComponent, and must be set before
     * configViews uses it.
     */
    @Inject
    CheckInPresenter mPresenter;

    @Bind(R.id.checkin)
    TextView checkin;
    @Bind(R.id.jifenNum)
    TextView jifenNum;
    @Bind(R.id.dayNum)
    TextView dayNum;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, CheckInActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_in;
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
        mCommonToolbar.setTitle("签到");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {

    }

    /**
     * The user info is fetched only when a token is stored, so a logged-out user never triggers
     * the request.
     */
    @Override
    public void configViews() {
        mPresenter.attachView(this);
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            mPresenter.getUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops this screen from the presenter and stops its pending requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * Refreshes from the static UserPresenter.userinfo cache on every return to the screen, so
     * changes made on other screens show up; if nothing is cached the views keep their previous
     * text.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (UserPresenter.userinfo != null) {
            jifenNum.setText(UserPresenter.userinfo.score);
            // An is_signin value of 0 means not yet checked in and shows the active label; any
            // other value shows the checked-in label.
            if (UserPresenter.userinfo.is_signin == 0) {
                checkin.setText("立即签到");
            } else {
                checkin.setText("已签到");
            }
        }
    }

    @Override
    public void showError(BaseResp resp) {
        ToastUtils.showToast(resp.msg);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    /**
     * Shows the score from the check-in response right away, then requests user info again so the
     * screen catches up with the server's state.
     */
    @Override
    public void checkinOK(SignInResp data) {
        jifenNum.setText(data.data.score + "");
        checkin.setText("已签到");
        ToastUtils.showToast("签到成功");
        mPresenter.getUserInfo();
    }

    @Override
    public void showUserInfo(UserinfoResp data) {
        jifenNum.setText(data.data.score);
    }

    /**
     * With a token present, a check-in is sent only when cached info exists and shows is_signin ==
     * 0; otherwise the click does nothing.
     */
    @OnClick(R.id.checkin)
    public void onClickCheckIn() {
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            LoginActivity.startActivity(this);
        } else {
            if (UserPresenter.userinfo != null && UserPresenter.userinfo.is_signin == 0) {
                mPresenter.checkin();
            }
        }
    }

    @OnClick(R.id.tocj)
    public void onClickCJ() {
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            LoginActivity.startActivity(this);
        } else {
            // The login token goes into the page URL as a query parameter, so the web page can
            // identify the user without logging in again.
            WebViewActivity.startActivity(this, "https://api.reader.example/cj/?token=" + UserManager.getInstance().getToken(), "抽奖");
        }

    }
}
