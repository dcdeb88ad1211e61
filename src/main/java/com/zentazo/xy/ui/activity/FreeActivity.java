/*
 * Free-books channel screen that only sets its layout and toolbar, with no presenter or data
 * loading.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.component.AppComponent;

/**
 * 免费频道
 */
public class FreeActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, FreeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookshop_channel_free;
    }

    /**
     * Left empty because the screen has no injected fields.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("免费");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

    }
}
