/*
 * Shows a VIP screen: a toolbar titled "VIP" above a BGABanner that pages through three bundled
 * drawables.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.Bind;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.component.AppComponent;
import com.zwy.kutils.widget.guide.BGABanner;

public class VipActivity extends BaseActivity {
    @Bind(R.id.banner_guide_content)
    BGABanner mBGABanner;

    /**
     * Builds an explicit Intent for this screen from the caller's context and adds no flags or
     * extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookshop_channel_vip;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("VIP");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // Pages appear in array order: vip_1, vip_2, then bg_5. mBGABanner must already be bound
        // from the layout, or this call has no view to act on.
        mBGABanner.setData(
                new int[]{R.drawable.vip_1, R.drawable.vip_2, R.drawable.bg_5});
    }
}
