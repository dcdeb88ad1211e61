/*
 * Lets the user pick a payment method for a VIP purchase and carries the order through to a result
 * screen. initDatas reads the purchase from the starting Intent and builds one radio row for each
 * configured pay type; the chosen type is kept in select_type. Tapping pay asks the presenter for
 * an order, and showPayOK routes the response by pay type id: 1 goes to WXPay, 4 to GameSDK online
 * pay, and any other id counts as paid. Several fields are static so that the static payOnLine and
 * its callbacks can reach the purchase data and the activity.
 */
package com.zentazo.xy.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.BuyOrderResp;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.PayContract;
import com.zentazo.xy.ui.presenter.PayPresenter;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.utils.ToastUtils;
import com.tsy.sdk.pay.weixin.WXPay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.GameSDK;
import zty.sdk.listener.GameSDKPayResultListener;
import zty.sdk.listener.GameSDKTuiDingListener;
import zty.sdk.model.PayResultInfo;
import zty.sdk.model.em.PayInfoEnum;

public class PayActivity extends BaseActivity implements PayContract.View {

    /**
     * Static copies of the Intent extras, so static code and payment callbacks can still read
     * them; each new PayActivity overwrites them in initDatas.
     */
    private static int buy_type;
    private static ConfigResp config;
    private static ConfigResp.VipType vipType;
    /**
     * Set only by a radio's checked listener; it stays null until some row is checked, and
     * onClickPay does nothing while it is null.
     */
    private ConfigResp.PayType select_type;

    /**
     * Assigned in initToolBar and used by payment callbacks to open the result screen and finish;
     * it always holds the most recently set-up PayActivity.
     */
    private static Activity mAcitivity;

    @Bind(R.id.pay_type_list)
    RadioGroup pay_type_list;
    @Bind(R.id.price)
    TextView price;

    private List<RadioButton> buttons;

    private List<ConfigResp.PayType> pay_type;

    /**
     * The vipType and config extras must not be null, because initDatas reads vipType.price and
     * config.data.pay_type without any check.
     */
    public static void startActivity(Context context, int buy_type, ConfigResp.VipType vipType, ConfigResp config) {
        context.startActivity(
                new Intent(context, PayActivity.class)
                        .putExtra("buy_type", buy_type)
                        .putExtra("vipType", vipType)
                        .putExtra("config", config)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Inject
    PayPresenter mPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter, which configViews then attaches this view to.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initToolBar() {
        // Kept in a static field so that payOnLine's callback, which has no instance, can start
        // PayResultActivity and finish this screen.
        mAcitivity = this;
        mCommonToolbar.setTitle("支付");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {
        buttons = new ArrayList<>();
        // buy_type falls back to 0 when the extra is missing.
        buy_type = getIntent().getIntExtra("buy_type", 0);
        vipType = (ConfigResp.VipType) getIntent().getSerializableExtra("vipType");

        // For a price of 30 the label reads "￥30".
        price.setText("￥" + vipType.price);


        config = (ConfigResp)getIntent().getSerializableExtra("config");

        // One row for each entry in config.data.pay_type; with an empty list there are no rows,
        // select_type stays null and pay does nothing.
        for (int i = 0; i < config.data.pay_type.size(); i++) {
            final ConfigResp.PayType type = config.data.pay_type.get(i);
            LinearLayout typeLinearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_pay_type, null);
            ImageView icon = (ImageView) typeLinearLayout.findViewById(R.id.paytype_icon);
            Glide.with(this).load(type.icon).into(icon);
            TextView name = (TextView) typeLinearLayout.findViewById(R.id.paytype_name);
            name.setText(type.name);
            RadioButton radio = (RadioButton) typeLinearLayout.findViewById(R.id.paytype_radio);
            // The radio takes the pay type's id as its view id so the group's check call below can
            // find it; pay types therefore need different ids.
            radio.setId(type.id);
            radio.setTag(type);
            // Each radio sits inside its own LinearLayout and not directly in the RadioGroup, so
            // the group does not enforce a single choice; this listener unchecks every other radio
            // and stores the checked one's PayType as select_type.
            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        for (RadioButton radio : buttons) {
                            if (radio != buttonView) {
                                radio.setChecked(false);
                            } else {
                                select_type = (ConfigResp.PayType)radio.getTag();
                            }
                        }
                    }
                }
            });
            buttons.add(radio);
            pay_type_list.addView(typeLinearLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The first row starts checked; setChecked fires the listener above, so select_type
            // already holds the first type (for example id 1) before any tap.
            if (i == 0) {
                pay_type_list.check(radio.getId());
                radio.setChecked(true);
            }
        }

        pay_type_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton raio = (RadioButton)group.findViewById(checkedId);
                ConfigResp.PayType tag = (ConfigResp.PayType)raio.getTag();
            }
        });

        // GameSDK is set up here, before payOnLine can call startPay.
        GameSDK.initSDK(this);
        GameSDK.queryTuiDingStatus(new GameSDKTuiDingListener()
        {
            @Override
            public void onQueryResult(PayInfoEnum.OrderStatus orderStatus)
            {
            }
        });
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops this screen from the presenter and stops its pending requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void showError(BaseResp resp) {
        // Shows the server's message from the failed response.
        ToastUtils.showToast(resp.msg);
    }

    @Override
    public void showError() {
        ToastUtils.showToast("请求失败，请重试");
    }

    @Override
    public void complete() {

    }

    private static BuyOrderResp buyOrderResp;
    @Override
    public void showPayOK(BuyOrderResp data) {
        if (select_type.id == 1) {
            // Kept in a static field because the success callback reads its order number after
            // this method has returned.
            buyOrderResp = data;
            WXPay.init(getApplicationContext(), "YOUR_WECHAT_APP_ID");
            // The WXPay request joins fixed app values with this order's prepay id, nonce,
            // timestamp and signature; a JSONException is only logged, so doPay may still get a
            // partly filled object.
            JSONObject wxpay = new JSONObject();
            try {
                wxpay.put("appid", "YOUR_WECHAT_APP_ID");
                wxpay.put("partnerid", "YOUR_WECHAT_PARTNER_ID");
                wxpay.put("prepayid", data.data.prepayid);
                wxpay.put("package", "Sign=WXPay");
                wxpay.put("noncestr", data.data.noncestr);
                wxpay.put("timestamp", data.data.timestamp);
                wxpay.put("sign", data.data.sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String pay_param = wxpay.toString();
            WXPay.getInstance().doPay(pay_param, new WXPay.WXPayResultCallBack() {

                @Override
                public void onSuccess() {
                    // Success follows the same steps as the direct branch below: mark the cached
                    // user as VIP, flag UserPresenter to reload, open the result screen and
                    // finish.
                    dismissDialog();
                    if (UserPresenter.userinfo != null) {
                        UserPresenter.userinfo.is_vip = 1;
                    }
                    UserPresenter.isReload = true;
                    PayResultActivity.startActivity(mAcitivity, buy_type, buyOrderResp.data.orderNum, vipType, config);
                    mAcitivity.finish();
                }
                @Override
                public void onError(int error_code) {
                    // Codes 1 to 3 each show a toast; any other code only dismisses the dialog.
                    switch (error_code) {
                        case 1:
                            Toast.makeText(PayActivity.this.getApplication(), "未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
                            break;
                        case 2:
                            Toast.makeText(PayActivity.this.getApplication(), "参数错误", Toast.LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(PayActivity.this.getApplication(), "支付失败", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    dismissDialog();
                }


                @Override
                public void onCancel() {
                    Toast.makeText(PayActivity.this.getApplication(), "支付取消", Toast.LENGTH_SHORT).show();
                    dismissDialog();
                }
            });
        } else if (select_type.id == 4) {
            buyOrderResp = data;
            // payOnLine is static and reads cpProductName and cpOrderID, so both must be set
            // before the call.
            cpProductName = vipType.name;
            cpOrderID = data.data.orderNum;
            payOnLine(data.data.uniPayIndex,data.data.uniPayCode,data.data.uniChannelId);
        } else {
            // Any pay type other than 1 or 4 counts as paid as soon as the order response arrives.
            if (UserPresenter.userinfo != null) {
                UserPresenter.userinfo.is_vip = 1;
            }
            ToastUtils.showToast("支付成功");
            UserPresenter.isReload = true;
            PayResultActivity.startActivity(mAcitivity, buy_type, data.data.orderNum, vipType, config);
            mAcitivity.finish();
        }
    }

    @OnClick(R.id.pay)
    public void onClickPay() {
        // The tap is ignored while no pay type is checked; otherwise the presenter gets the buy
        // type, the VIP type id and the pay type id.
        if (select_type!=null){
            mPresenter.buyOrder(buy_type, vipType.id, select_type.id);
        }
    }

    /**
     * Static because payOnLine is static; showPayOK writes them just before each call.
     */
    private static String cpOrderID;
    private static String cpProductName;
    /**
     * Builds the GameSDK pay request from the order's uni fields plus the stored product name and
     * order id, then starts payment. On PAY_SUCC it repeats showPayOK's success steps using the
     * stored buyOrderResp; PAY_FAIL shows a dialog, and any other result is ignored.
     */
    public static void payOnLine(String uniPayIndex,String uniPayCode,String uniChannelId){
        JSONObject payParams = new JSONObject();

        try
        {
            payParams.put("uniPayIndex",uniPayIndex);
            payParams.put("uniPayCode",uniPayCode);
            payParams.put("uniChannelId",uniChannelId);
            payParams.put("productName", cpProductName); //商品名称
            payParams.put("cpOrderId", cpOrderID); //商户订单号

        }catch(JSONException e){
            e.printStackTrace();
        }
        GameSDK.startPay(payParams, new GameSDKPayResultListener()
        {
            @Override
            public void onPayResult(JSONObject payParams,PayResultInfo payResultInfo)
            {

                String uniChannelId = payParams.optString("uniChannelId");
                String uniPayCode = payParams.optString("uniPayCode");
                String uniPayIndex = payParams.optString("uniPayIndex");
                int requestAmount = payParams.optInt("requestAmount");
                String productName = payParams.optString("productName");

                PayInfoEnum.PayResult result = payResultInfo.retCode;
                String retMsg = payResultInfo.retMsg;

                switch (result)
                {
                    case PAY_SUCC:
                        //支付成功
                        if (UserPresenter.userinfo != null) {
                            UserPresenter.userinfo.is_vip = 1;
                        }
                        UserPresenter.isReload = true;
                        // Relies on buyOrderResp, vipType, config and mAcitivity, which were set
                        // by the latest initDatas, initToolBar and showPayOK.
                        PayResultActivity.startActivity(mAcitivity, buy_type, buyOrderResp.data.orderNum, vipType, config);
                        mAcitivity.finish();
                        break;
                    case PAY_FAIL:
                        showPayResultOnLine("支付失败");
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Posts to the main looper so that the dialog is built on the UI thread whatever thread the
     * pay callback runs on; it belongs to mAcitivity, and since it is not cancelable only its ok
     * button closes it.
     */
    protected static void showPayResultOnLine(final String result)
    {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(mAcitivity);//创建对话框
                builder.setMessage(result);
                builder.setTitle("联网支付结果");
                builder.setIcon(R.mipmap.icon);
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                });
                builder.setCancelable(false);
                builder.create().show();
            }
        });
    }

}
