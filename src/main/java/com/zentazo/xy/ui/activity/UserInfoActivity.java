/*
 * Shows the account screen (avatar, coin, coupon and score labels) from the profile cached in
 * UserPresenter's static userinfo. Taps on the record rows open the consume and score-log screens.
 * No presenter is injected or attached here. Every UserContract.View callback is therefore empty,
 * and the screen shows whatever the cached profile held when it opened.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.ui.contract.UserContract;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zwy.kutils.widget.customview.circleimageview.CircleImageView;

/**
 * 用户信息详细里面
 */

public class UserInfoActivity extends BaseActivity implements UserContract.View {

    @Bind(R.id.ivAvatar)
    CircleImageView mAvatar;
    @Bind(R.id.tvReadCoin)
    TextView tvReadCoin;
    @Bind(R.id.tvCoupon)
    TextView tvCoupon;
    @Bind(R.id.tvScore)
    TextView tvScore;

    private UserinfoResp.Userinfo userinfo;
    /**
     * Launches with a plain intent. The screen reads no extras, so callers pass nothing but a
     * context.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,UserInfoActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        // Sets the inherited toolbar's title and uses the line drawable as its navigation icon.
        mCommonToolbar.setTitle("我的账户");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {
        // Captured once. configViews fills the labels from this value and does not refresh them
        // afterwards, so it must run after this method.
        userinfo = UserPresenter.userinfo;
    }

    @Override
    public void configViews() {
        // With no cached profile, all four views keep whatever the layout gave them.
        if (userinfo!=null) {
            Glide.with(this)
                    .load(userinfo.avatar)
                    .placeholder(R.drawable.moren)
                    .error(R.drawable.moren)
                    .centerCrop()
                    .dontAnimate()
                    .into(mAvatar);
            tvReadCoin.setText(userinfo.coin);
            tvCoupon.setText(userinfo.coin);
            tvScore.setText(userinfo.score);
        }
    }

    @Override
    public void showError(BaseResp resp) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showLogin(LoginResp data) {

    }

    @Override
    public void showReg() {

    }

    @Override
    public void showCode() {

    }

    @Override
    public void showUserInfo(UserinfoResp data) {

    }

    @Override
    public void showCodeError() {

    }

    @OnClick(R.id.toChongzhi)
    public void onClickChongzhi(){

    }
    @OnClick(R.id.toChongzhiJilu)
    public void onClickChongzhiJilu(){
        // Both this row and toXiaofeiJilu open ConsumeActivity with the same argument, 0.
        ConsumeActivity.startActivity(this,0);
    }
    @OnClick(R.id.toXiaofeiJilu)
    public void onClickXiaofeiJilu(){
        ConsumeActivity.startActivity(this,0);
    }
    @OnClick(R.id.toDuihuanJilu)
    public void onClickDuihuanJilu(){
        ScoreLogActivity.startActivity(this,0);
    }
    @OnClick(R.id.toCouponList)
    public void onClickCouponList(){

    }
    @OnClick(R.id.toMyLipin)
    public void onClickMyLipin(){

    }
}
