/*
 * Shows the user's VIP membership: two tabs switch between a join panel and a member panel, a list
 * offers VIP plans, and a pay bar shows the chosen plan's price. setupActivityComponent injects
 * the presenter, initDatas builds the tab titles and pager adapter and starts the payment SDK,
 * then configViews wires the tabs, list and footer and requests the config. The presenter answers
 * through showList, showUserInfo and showPayOK. The selected plan lives in the static
 * VipTypeAdapter.select, and paytype picks either the PayActivity flow or the SDK billing flow.
 */
package com.zentazo.xy.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaygoo.widget.RangeSeekBar;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.BuyOrderResp;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.adapter.VipTypeAdapter;
import com.zentazo.xy.ui.contract.ConfigContract;
import com.zentazo.xy.ui.fragment.NullFragment;
import com.zentazo.xy.ui.presenter.ConfigPresenter;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.utils.AppInfoUtils;
import com.zentazo.xy.view.ReboundScrollView;
import com.zentazo.xy.view.magicindicator.titles.ScaleTransitionPagerTitleView;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;
import com.tsy.sdk.pay.weixin.WXPay;
import com.zwy.kutils.widget.customview.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.GameSDK;
import zty.sdk.listener.GameSDKPayResultListener;
import zty.sdk.listener.GameSDKTuiDingListener;
import zty.sdk.model.PayResultInfo;
import zty.sdk.model.em.PayInfoEnum;

/**
 * The generic argument is the item type of the inherited list, here VIP plans. Implementing the
 * permission callback lets this class receive the answer to the phone-state request made in
 * queryTuiDingStatus.
 */
public class VipInfoActivity extends BaseRVActivity<ConfigResp.VipType> implements ConfigContract.View, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Filled by setupActivityComponent; configViews attaches this screen to it and onDestroy
     * detaches it.
     */
    @Inject
    ConfigPresenter mPresenter;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * svJoinCollection and svVipCollection are the two tab panels, and the tab clicks keep exactly
     * one of them visible.
     */
    @Bind(R.id.svJoinCollection)
    LinearLayout svJoinCollection;
    @Bind(R.id.svVipCollection)
    ReboundScrollView svVipCollection;
    @Bind(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.vip_status)
    TextView vip_status;
    @Bind(R.id.status)
    TextView status;
    @Bind(R.id.level_left_text)
    TextView level_left_text;
    @Bind(R.id.level_left_icon)
    ImageView level_left_icon;
    @Bind(R.id.level_center_text)
    TextView level_center_text;
    @Bind(R.id.level_center_icon)
    ImageView level_center_icon;
    @Bind(R.id.seekbar)
    SeekBar seekBar;
    @Bind(R.id.rangeSeekBar)
    RangeSeekBar rangeSeekBar;
    @Bind(R.id.level_right_text)
    TextView level_right_text;
    @Bind(R.id.level_right_icon)
    ImageView level_right_icon;
    /**
     * Pay bar; showUserInfo makes it visible when the user is not a VIP.
     */
    @Bind(R.id.payFL)
    FrameLayout payFL;
    @Bind(R.id.pay_money)
    TextView pay_money;
    @Bind(R.id.pay_money_2)
    TextView pay_money_2;
    @Bind(R.id.toPay)
    Button toPay;

    /**
     * Tab titles from the bookshop_vip_tabs array; their count sets both the pager's page count
     * and the indicator's tab count.
     */
    private List<String> mDataList;
    private FragmentPagerAdapter mFAdapter;

    /**
     * Selects the payment flow: 1 sends the user to PayActivity and handles WeChat results, 4
     * places an order through buyOrder and pays via payOnLine. Any other value makes showPayOK
     * only dismiss the dialog.
     */
    private int paytype=1;

    /**
     * Static copies of the activity and of the current SDK order, read by the static
     * showPayResultOnLine and by payment callbacks. initDatas and showPayOK write them, and they
     * keep the last values until replaced.
     */
    private static Activity mAcitivity;
    private static String cpProductName;
    private static BuyOrderResp buyOrderResp;
    private static String cpOrderID;

    /**
     * Starts the screen with no extras; everything it shows is loaded after creation.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VipInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookshop_vip;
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
        mCommonToolbar.setTitle("我的VIP");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {
        mAcitivity=this;
        // Arrays.asList gives a fixed-size list, so the tab count cannot change after this point.
        mDataList = Arrays.asList(getResources().getStringArray(R.array.bookshop_vip_tabs));
        // Every page is an empty NullFragment. The pager only gives the indicator pages to track;
        // the visible content is the pair of panels toggled by the tab clicks.
        mFAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return new NullFragment();
            }
        };

        // The payment SDK is started here, before configViews can call queryTuiDingStatus and
        // before any payOnLine call.
        GameSDK.initSDK(this);

    }

    @Override
    public void configViews() {
        // Starts on the first tab, matching what a click on tab 0 shows: join panel visible,
        // member panel hidden.
        svJoinCollection.setVisibility(View.VISIBLE);
        svVipCollection.setVisibility(View.GONE);
        mViewPager.setAdapter(mFAdapter);
        // Disabled, so this bar only displays level progress and cannot be dragged.
        seekBar.setEnabled(false);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width, and getTitleWeight gives each tab
        // an equal share.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#7b7b7b"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#b216a3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 shows the join panel and any other index the member panel; the
                        // pager is moved as well so the indicator line follows the click.
                        if(index==0){
                            svJoinCollection.setVisibility(View.VISIBLE);
                            svVipCollection.setVisibility(View.GONE);
                        }else{
                            svJoinCollection.setVisibility(View.GONE);
                            svVipCollection.setVisibility(View.VISIBLE);
                        }
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The 3dp height and 10dp width are converted to pixels for the current screen
                // density.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setColors(Color.parseColor("#b216a3"));
                return indicator;
            }


            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with the pager's scrolling and page changes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);


        // mAdapter and mRecyclerView are only usable after this call, so it has to come before the
        // layout manager and footer setup.
        initAdapter(VipTypeAdapter.class, true, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // When the footer is bound, its text view is stored in tuiding, which showList later fills
        // with the plan description.
        mAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(VipInfoActivity.this).inflate(R.layout.activity_vip_footer, parent, false);
            }

            @Override
            public void onBindView(View footerView) {
                tuiding=(TextView) footerView.findViewById(R.id.tuiding);
            }
        });
        mPresenter.attachView(this);
        // The answer arrives in showList, or in showError and complete, which only stop the
        // refresh spinner.
        mPresenter.getConfig();
        if(paytype==4){
            queryTuiDingStatus();
        }else if(paytype==1){
            // With paytype 1 the package's MD5 signature from getSingInfo is only written to the
            // error log.
            Log.e("getSingInfo", AppInfoUtils.getSingInfo(this,getPackageName(),"MD5"));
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
     * Pull-to-refresh reloads the config, and showList then replaces the whole plan list.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        mPresenter.getConfig();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches fresh user info only when isReload is set and a login token exists. Otherwise it
        // redraws from the cached UserPresenter.userinfo, if one exists.
        if(UserPresenter.isReload&&!TextUtils.isEmpty(UserManager.getInstance().getToken())){
            mPresenter.getUserInfo();
        }else{
            if(UserPresenter.userinfo!=null){
                showUserInfo(UserPresenter.userinfo);
            }
        }
    }

    @Override
    public void showError(BaseResp resp) {
        // Each end-of-request callback only stops the list's refresh spinner; nothing else is
        // shown to the user.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showError() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showList(ConfigResp data) {
        // A null plan list leaves the screen as it was. A non-empty list makes its first plan the
        // default selection before the redraw; an empty list keeps whatever select held before.
        if(data.data.vip_type!=null){
            if(data.data.vip_type.size()>0){
                VipTypeAdapter.select=data.data.vip_type.get(0);
            }
            mAdapter.clear();
            mAdapter.addAll(data.data.vip_type);
            mAdapter.notifyDataSetChanged();
            // tuiding is set in the footer's onBindView, so this expects the footer to have been
            // bound before the config arrives.
            tuiding.setText(data.data.vip_desc);
        }
    }

    @Override
    public void showUserInfo(UserinfoResp data) {
        if(data.data!=null){
            showUserInfo(data.data);
        }

    }

    @Override
    public void showPayOK(BuyOrderResp data) {
        // In the SDK flow the response, product name and order number are kept in static fields so
        // that payOnLine and its result callback can read them.
        if(paytype==4){
            buyOrderResp=data;
            cpProductName = VipTypeAdapter.select.name;
            cpOrderID = data.data.orderNum;
            payOnLine(data.data.uniPayIndex, data.data.uniPayCode, data.data.uniChannelId);
        }else if(paytype==1){
            //微信直接支付获取参数

            WXPay.init(getApplicationContext(), "YOUR_WX_APP_ID");

            // Builds the WeChat pay request as JSON from fixed app and partner ids plus the prepay
            // id, nonce, timestamp and signature in the server's order response.
            JSONObject wxpay=new JSONObject();
            try {
                wxpay.put("appid", "YOUR_WX_APP_ID");
                wxpay.put("partnerid", "YOUR_WX_PARTNER_ID");
                wxpay.put("prepayid", data.data.prepayid);
                wxpay.put("package", "Sign=WXPay");
                wxpay.put("noncestr", data.data.noncestr);
                wxpay.put("timestamp", data.data.timestamp);
                wxpay.put("sign", data.data.sign);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            String pay_param = wxpay.toString();

            // Success flags a user-info reload for the next onResume, opens the result screen and
            // closes this one. Error codes 1 to 3 each show a message and other codes show
            // nothing. Every outcome dismisses the progress dialog.
            WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    //支付成功
                  dismissDialog();
                    UserPresenter.isReload=true;
                    PayResultActivity.startActivity(mAcitivity, 1,buyOrderResp.data.orderNum, VipTypeAdapter.select,mPresenter.config);
                    mAcitivity.finish();
                }
                @Override
                public void onError(int error_code) {
                    switch (error_code) {
                        case 1:
                            Toast.makeText(getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                            break;
                    }
                   dismissDialog();
                }
                @Override
                public void onCancel() {
                    //支付取消
                    Toast.makeText(getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
            });
        }else{
            dismissDialog();
        }

    }

    /**
     * Fills the header and level bar from one user record; the bar runs from startExp to endExp,
     * with exp as the current point.
     */
    public void showUserInfo(final UserinfoResp.Userinfo userinfo) {

        Glide.with(this).load(userinfo.avatar).placeholder(R.drawable.moren).error(R.drawable.moren).centerCrop().dontAnimate().into(ivAvatar);
        nickname.setText(TextUtils.isEmpty(userinfo.user_nickname) ? userinfo.mobile : userinfo.user_nickname);

        // Both bars measure from startExp. With startExp 100, endExp 300 and exp 150, the SeekBar
        // gets max 200 and progress 50, and the range bar gets (150-100)*100/200 = 25, with
        // integer division dropping any fraction.
        seekBar.setMax(userinfo.endExp - userinfo.startExp);
        seekBar.setProgress(userinfo.exp - userinfo.startExp);

        // At the top level the start and end are equal, so the bar is full.
        rangeSeekBar.setValue(userinfo.endExp == userinfo.startExp ? 100
                : (userinfo.exp - userinfo.startExp) * 100 / (userinfo.endExp - userinfo.startExp));
        // The empty-string prefix turns the int into text; passing the int alone would make
        // TextView treat it as a string resource id.
        level_left_text.setText("" + userinfo.startExp);
        Glide.with(this).load(userinfo.startIcon).placeholder(R.drawable.moren).error(R.drawable
                .moren).centerCrop().dontAnimate().into(level_left_icon);
        level_right_text.setText("" + userinfo.endExp);
        Glide.with(this).load(userinfo.endIcon).placeholder(R.drawable.moren).error(R.drawable
                .moren).centerCrop().dontAnimate().into(level_right_icon);
        level_center_text.setText(userinfo.desc);
        // Only a non-VIP record changes the pay bar, by showing it; a VIP record does not hide a
        // bar that an earlier call showed.
        if(userinfo.is_vip==1){
            //是
            level_center_icon.setImageResource(R.drawable.ext_up);
        }else {
            //不是
            level_center_icon.setImageResource(R.drawable.ext_down);
            payFL.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemClick(int position) {
        // Out-of-range positions are ignored. Otherwise the clicked plan becomes the shared
        // selection, the adapter redraws to mark it, and the bar shows the price and a 20 percent
        // saving; a price of 50 gives 节省10.0元.
        if(position>=0&&position<mAdapter.getAllData().size()){
            VipTypeAdapter.select=mAdapter.getAllData().get(position);
            mAdapter.notifyDataSetChanged();
            pay_money.setText("￥"+VipTypeAdapter.select.price+"元");
            pay_money_2.setText("节省"+VipTypeAdapter.select.price*0.2+"元");
        }
    }
    /**
     * Set when the footer is bound in configViews and written in showList.
     */
    TextView tuiding;
    @OnClick(R.id.toPay)
    public void onClickPay(){
        // The SDK flow shows a progress dialog and orders the selected plan, with the answer
        // arriving in showPayOK. The WeChat flow passes the selected plan and the loaded config to
        // PayActivity. Both read VipTypeAdapter.select, which showList sets once a non-empty plan
        // list arrives.
        if(paytype==4){
            showDialog();
            mPresenter.buyOrder(1, VipTypeAdapter.select.id, paytype);
        }else if(paytype==1){
            PayActivity.startActivity(this,1,VipTypeAdapter.select,mPresenter.config);
        }


    }




    /**
     * Sends the server-issued payment codes, plus the product name and order number stored by
     * showPayOK, to GameSDK.startPay, so showPayOK must have run first.
     */
    public void payOnLine(String uniPayIndex,String uniPayCode,String uniChannelId){
        //联网支付

        JSONObject payParams = new JSONObject();
        try {
            payParams.put("uniPayIndex", uniPayIndex);//这些数据从 后台 获取。
            payParams.put("uniPayCode", uniPayCode);
            payParams.put("uniChannelId", uniChannelId);
            payParams.put("productName", cpProductName);
            payParams.put("cpOrderId", cpOrderID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //调起支付
        GameSDK.startPay(payParams, new GameSDKPayResultListener() {
            //支付结束回调
            @Override
            public void onPayResult(JSONObject payParams, PayResultInfo payResultInfo) {
                payParams.optString("uniPayIndex");
                payParams.optString("uniPayCode");
                payParams.optString("uniChannelId");
                payParams.optInt("requestAmount");
                payParams.optString("productName");
                PayInfoEnum.PayResult result = payResultInfo.retCode;
                String retMsg = payResultInfo.retMsg;
                // Success marks the cached user as VIP and flags a reload before opening the
                // result screen. Failure shows a result dialog, and any other code shows nothing.
                // Every outcome then dismisses the dialog and queries the subscription status
                // again.
                switch (result) {
                    case PAY_SUCC://支付成功
                    {
                        if(UserPresenter.userinfo!=null){
                            UserPresenter.userinfo.is_vip=1;
                        }
                        UserPresenter.isReload=true;
                        PayResultActivity.startActivity(mAcitivity, 1,buyOrderResp.data.orderNum, VipTypeAdapter.select,mPresenter.config);

                    }
                    break;
                    case PAY_FAIL://支付失败
                        showPayResultOnLine("支付失败");
                        break;

                    default:
                }
                dismissDialog();
                queryTuiDingStatus();

            }
        });
    }

    /**
     * Static so it can run without an instance. It posts to the main looper so the dialog is built
     * on the UI thread even when called from an SDK callback, and uses the static mAcitivity as
     * the dialog's context.
     */
    protected static void showPayResultOnLine(final String result) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mAcitivity);
                builder.setMessage(result);
                builder.setTitle("联网支付结果");
                builder.setIcon(R.mipmap.icon);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Not cancelable, so only the ok button closes it.
                builder.setCancelable(false);

                builder.create().show();
            }
        });
    }

    /**
     * Request code that onRequestPermissionsResult matches to resume the subscription query.
     */
    private static final int REQUEST_READ_PHONE_STATE = 1;


    /**
     * Without READ_PHONE_STATE this only requests the permission, and the query runs later from
     * onRequestPermissionsResult once it is granted. With the permission, the SDK's answer is
     * written to status: unsubscribed and paid map directly, and any other answer falls back to
     * the cached user's is_vip.
     */
    public void queryTuiDingStatus(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE_STATE);
        }else{
            GameSDK.queryTuiDingStatus(new GameSDKTuiDingListener() {
                @Override
                public void onQueryResult(PayInfoEnum.OrderStatus orderStatus) {
                    if (orderStatus == PayInfoEnum.OrderStatus.TuiDingSucc) {
                        //已退订
                        if(status!=null){
                            status.setText("已退订");
                        }
                    } else if (orderStatus == PayInfoEnum.OrderStatus.PaySucc) {
                        //已订阅
                        if(status!=null){
                            status.setText("已订阅");
                        }
                    }else{
                        if(UserPresenter.userinfo.is_vip==1){
                            if(status!=null){
                                status.setText("已订阅");
                            }
                        }else{
                            if(status!=null){
                                status.setText("未订阅");
                            }
                        }
                    }

                }
            });
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Denied or empty results leave the status text as it was. A grant runs the same query and
        // status mapping as queryTuiDingStatus.
        switch (requestCode) {
            case REQUEST_READ_PHONE_STATE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GameSDK.queryTuiDingStatus(new GameSDKTuiDingListener() {
                        @Override
                        public void onQueryResult(PayInfoEnum.OrderStatus orderStatus) {
                            if (orderStatus == PayInfoEnum.OrderStatus.TuiDingSucc) {
                                //已退订
                                if(status!=null){
                                    status.setText("已退订");
                                }
                            } else if (orderStatus == PayInfoEnum.OrderStatus.PaySucc) {
                                //已订阅
                                if(status!=null){
                                    status.setText("已订阅");
                                }
                            }else{
                                if(UserPresenter.userinfo.is_vip==1){
                                    if(status!=null){
                                        status.setText("已订阅");
                                    }
                                }else{
                                    if(status!=null){
                                        status.setText("未订阅");
                                    }
                                }
                            }

                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
