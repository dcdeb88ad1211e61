/*
 * Shows the signed-in user's profile summary (avatar, name, VIP badge and level, reading minutes,
 * bookshelf size, score) and routes taps either to login or to the detail screens. The injected
 * UserPresenter fetches the profile and calls back showUserInfo or showError. onResume does one of
 * three things: it refetches, renders the presenter's cached userinfo, or resets the screen to a
 * logged-out state, depending on the stored token and the presenter's isReload flag. An empty
 * UserManager token is the logged-out test used throughout. The activity also listens on the
 * default EventBus for refresh events, and it needs two back presses within two seconds to exit.
 */
package com.zentazo.xy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.support.RefreshUserinfoEvent;
import com.zentazo.xy.bean.user.LoginResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.CollectionsManager;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.contract.UserContract;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.utils.ToastUtils;
import com.zwy.kutils.widget.customview.circleimageview.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户中心
 */
public class UserActivity extends BaseActivity implements UserContract.View{
    /**
     * The largest gap, in milliseconds, between two back presses for the second press to close the
     * screen.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always count as a fresh one.
     */
    private long currentBackPressedTime = 0;

    /**
     * These fields are package-private so the generated binder in this package can assign them;
     * they are null after unbind.
     */
    @Bind(R.id.ivAvatar)
    CircleImageView mAvatar;
    @Bind(R.id.tvUsername)
    TextView mUsername;
    @Bind(R.id.ivVipImg)
    ImageView ivVipImg;
    @Bind(R.id.flLevel)
    FrameLayout flLevel;
    @Bind(R.id.level)
    TextView level;
    @Bind(R.id.levelIcon)
    ImageView levelIcon;
    @Bind(R.id.tvReadTime)
    TextView mReadTime;
    @Bind(R.id.tvMyBookNum)
    TextView mMyBookNum;
    @Bind(R.id.tvMyScore)
    TextView mMyScore;
    @Bind(R.id.llMyUserInfo)
    LinearLayout mMyUserInfo;
    @Bind(R.id.llMyVIP)
    LinearLayout mMyVIP;
    @Bind(R.id.llSetting)
    LinearLayout mSetting;
    @Bind(R.id.llHelpAndFeedback)
    LinearLayout mHelpAndFeedback;

    /**
     * Filled by the Dagger component in setupActivityComponent. configViews, onResume and the
     * refresh subscriber all call it, so injection must happen before any of them runs.
     */
    @Inject
    UserPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // This registration is undone in onDestroy. Without the unregister, the default bus would
        // keep a reference to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        // If the content frame holds more than one child, the second child is hidden. A frame with
        // one child or none is left alone.
        View layout = findViewById(android.R.id.content);
        if (layout!=null&&layout instanceof FrameLayout){
            FrameLayout frameLayout = (FrameLayout) layout;
            if (frameLayout.getChildCount()>1) {
                frameLayout.getChildAt(1).setVisibility(View.GONE);
            }
        }

        // The view is attached before getUserInfo so the presenter has somewhere to deliver the
        // response.
        mPresenter.attachView(this);
        mPresenter.getUserInfo();
    }

    @OnClick({R.id.tvReadTime})
    public void onClickReadTime(){
        // Relies on MainTabActivity's static tabHost already being set. It switches that host to
        // tab index 1 rather than starting a new activity.
        MainTabActivity.tabHost.setCurrentTab(1);
    }
    @OnClick({R.id.tvUsername})
    public void onClickUserName(){
        // With no token, the header is reset to the logged-out look and login opens; with a token,
        // this tap does nothing. The same reset block is repeated in the other guarded handlers
        // below.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mUsername.setText("请登录");
            flLevel.setVisibility(View.GONE);
            ivVipImg.setVisibility(View.GONE);
            mMyBookNum.setText("0");
            mMyScore.setText("0");
            LoginActivity.startActivity(this);
        }
    }
    @OnClick({R.id.ivAvatar})
    public void onClickAvatar(){
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mUsername.setText("请登录");
            ivVipImg.setVisibility(View.GONE);
            flLevel.setVisibility(View.GONE);
            mMyBookNum.setText("0");
            mMyScore.setText("0");
            LoginActivity.startActivity(this);
        }
    }
    @OnClick(R.id.llMyBook)
    public void onClickBook(){
        // As with the name and avatar taps, this acts only when the user is logged out.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mUsername.setText("请登录");
            ivVipImg.setVisibility(View.GONE);
            flLevel.setVisibility(View.GONE);
            mMyBookNum.setText("0");
            mMyScore.setText("0");
            LoginActivity.startActivity(this);
        }
    }
    @OnClick(R.id.llMyScore)
    public void onClickScore(){
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mUsername.setText("请登录");
            ivVipImg.setVisibility(View.GONE);
            flLevel.setVisibility(View.GONE);
            mMyBookNum.setText("0");
            mMyScore.setText("0");
            LoginActivity.startActivity(this);
        }else{
            ScoreLogActivity.startActivity(this,0);
        }
    }
    @OnClick(R.id.llMyUserInfo)
    public void onClickUserInfo(){
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mUsername.setText("请登录");
            ivVipImg.setVisibility(View.GONE);
            flLevel.setVisibility(View.GONE);
            mMyBookNum.setText("0");
            mMyScore.setText("0");
            LoginActivity.startActivity(this);
        }else {
            UserInfoActivity.startActivity(this);
        }
    }
    @OnClick(R.id.llMyVIP)
    public void onClickVip(){
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mUsername.setText("请登录");
            ivVipImg.setVisibility(View.GONE);
            flLevel.setVisibility(View.GONE);
            mMyBookNum.setText("0");
            mMyScore.setText("0");
            LoginActivity.startActivity(this);
        }else {
            VipInfoActivity.startActivity(this);
        }
    }
    @OnClick(R.id.llSetting)
    public void onClickSetting(){
        // The settings and help screens open whatever the login state is.
        SettingActivity.startActivity(this);
    }
    @OnClick(R.id.llHelpAndFeedback)
    public void onClickHelpAndFeedback(){
        HelpAndFeedbackActivity.startActivity(this);
    }

    @Override
    public void showError(BaseResp resp) {
        // Only a response code of 10001 redirects to login; every other error response is ignored
        // here.
        if (resp.code==10001){
            LoginActivity.startActivity(this);
        }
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
        // The moren drawable shows while the avatar loads and if the load fails. dontAnimate keeps
        // the swap from placeholder to image from animating.
        Glide.with(this)
                .load(data.data.avatar)
                .placeholder(R.drawable.moren)
                .error(R.drawable.moren)
                .centerCrop()
                .dontAnimate()
                .into(mAvatar);
        // TextUtils.isEmpty treats null and an empty string alike, so a missing nickname falls
        // back to the mobile number.
        mUsername.setText(TextUtils.isEmpty(data.data.user_nickname) ? data.data.mobile : data.data.user_nickname);
        mReadTime.setText("累计读"+data.data.minAll+"分钟，立即阅读");
        // The bookshelf count comes from the local CollectionsManager list, not from the response.
        // A null list shows 0.
        if (CollectionsManager.getInstance().getCollectionListBySort()!=null) {
            mMyBookNum.setText("" + CollectionsManager.getInstance().getCollectionListBySort().size());
        }else{
            mMyBookNum.setText("0");
        }
        mMyScore.setText(data.data.score);
        // Only an is_vip value of exactly 1 shows the badge and the level. Any other value hides
        // all three views.
        if (data.data.is_vip==1){
            ivVipImg.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(data.data.vipIcon)
                    .centerCrop()
                    .dontAnimate()
                    .into(ivVipImg);
            levelIcon.setVisibility(View.VISIBLE);
            // An explv from 1 to 10 picks a drawable by name; for example, explv 3 looks up vip1_3
            // in this package. An explv of 0, a negative value, or 11 and above falls back to
            // level1.
            if(data.data.explv>0 && data.data.explv<11){
                levelIcon.setImageResource(getResources().getIdentifier("vip1_"+data.data.explv,"drawable",getPackageName()));
            }else{
                levelIcon.setImageResource(R.drawable.level1);
            }
            flLevel.setVisibility(View.VISIBLE);
        }else{
            ivVipImg.setVisibility(View.GONE);
            levelIcon.setVisibility(View.GONE);
            flLevel.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCodeError() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshUserinfo(RefreshUserinfoEvent event){
        mPresenter.getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // There are three cases. Logged in with isReload set refetches. No token resets the screen
        // to the logged-out look, including the default avatar. Logged in without isReload reuses
        // the presenter's cached userinfo. For example, a token present, isReload false and
        // userinfo null takes the last branch and ends in getUserInfo.
        if (mPresenter.isReload && !TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mPresenter.getUserInfo();
        }else if (TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mUsername.setText("请登录");
            mMyBookNum.setText("0");
            mMyScore.setText("0");
            mAvatar.setImageResource(R.drawable.moren);
            flLevel.setVisibility(View.GONE);
            ivVipImg.setVisibility(View.GONE);
        }else {

            // This block repeats showUserInfo's rendering but reads the cached userinfo.
            // UserInfoActivity also reads that cache through UserPresenter's static field.
            if (mPresenter.userinfo != null) {
                Glide.with(this)
                        .load(mPresenter.userinfo.avatar)
                        .placeholder(R.drawable.moren)
                        .error(R.drawable.moren)
                        .centerCrop()
                        .dontAnimate()
                        .into(mAvatar);
                mUsername.setText(TextUtils.isEmpty(mPresenter.userinfo.user_nickname) ? mPresenter.userinfo.mobile : mPresenter.userinfo.user_nickname);
                mReadTime.setText("累计读" + mPresenter.userinfo.minAll + "分钟，立即阅读");
                if (CollectionsManager.getInstance().getCollectionListBySort()!=null) {
                    mMyBookNum.setText("" + CollectionsManager.getInstance().getCollectionListBySort().size());
                }else{
                    mMyBookNum.setText("0");
                }
                mMyScore.setText(mPresenter.userinfo.score);
                if (mPresenter.userinfo.is_vip == 1) {
                    ivVipImg.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(mPresenter.userinfo.vipIcon)
                            .centerCrop()
                            .dontAnimate()
                            .into(ivVipImg);
                    levelIcon.setVisibility(View.VISIBLE);
                    if(mPresenter.userinfo.explv>0 && mPresenter.userinfo.explv<11){
                        levelIcon.setImageResource(getResources().getIdentifier("vip1_"+mPresenter.userinfo.explv,"drawable",getPackageName()));
                    }else{
                        levelIcon.setImageResource(R.drawable.level1);
                    }
                    flLevel.setVisibility(View.VISIBLE);
                } else {
                    ivVipImg.setVisibility(View.GONE);
                    levelIcon.setVisibility(View.GONE);
                    flLevel.setVisibility(View.GONE);
                }
            } else {
                mPresenter.getUserInfo();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers an activity destroyed before injection filled mPresenter.
        if (mPresenter!=null)mPresenter.detachView();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the ACTION_DOWN of Back is handled here; the matching ACTION_UP and all other keys
        // go straight to super.
        if(event.getAction()==KeyEvent.ACTION_DOWN && event.getKeyCode()==KeyEvent.KEYCODE_BACK){
            // Example: a press at 10000 ms, with the stored stamp still at 0, shows the toast and
            // stores 10000. A press at 11500 is 1500 ms later, which is not over 2000, so finish()
            // runs and the event still passes to super. A press at 12500 instead would show the
            // toast again and restart the window.
            if((System.currentTimeMillis()-currentBackPressedTime)> BACK_PRESSED_INTERVAL){
                currentBackPressedTime = System.currentTimeMillis();
                ToastUtils.showToast(getString(R.string.exit_tips));
                return true;
            }
            finish();
        }
        return super.dispatchKeyEvent(event);
    }
}
