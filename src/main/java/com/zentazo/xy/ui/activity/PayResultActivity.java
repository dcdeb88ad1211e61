/*
 * Shows the order number of a finished payment and sends the user back to the home tabs. Of the
 * extras, only order_num is read, in initDatas; configViews displays it and wires btnRight.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.component.AppComponent;

public class PayResultActivity extends BaseActivity{
    private String order_num;

    public static void startActivity(Context context, int buy_type, String order_num, ConfigResp.VipType vipType, ConfigResp config) {
        context.startActivity(
                new Intent(context, PayResultActivity.class)

                        .putExtra("buy_type", buy_type)
                        .putExtra("order_num", order_num)
                        .putExtra("vipType", vipType)
                        .putExtra("config", config)
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("支付成功");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.btnRight)
    Button btnRight;

    @Override
    public void initDatas() {
        // Null when the extra is missing, in which case the label shows "订单号：null".
        order_num = getIntent().getStringExtra("order_num");

    }

    @Override
    public void configViews() {
        orderNum.setText("订单号："+order_num);

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts MainTabActivity with a plain Intent that has no flags, then finishes this
                // screen so going back does not return to it.
                startActivity(new Intent(PayResultActivity.this, MainTabActivity.class));
                finish();
            }
        });
    }

}
