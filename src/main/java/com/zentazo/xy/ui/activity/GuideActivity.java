/*
 * First-run guide screen that pages through three images in a banner. When the user taps enter or
 * skip, it records that the app has been opened before, opens the main tab screen and closes
 * itself. It is a plain AppCompatActivity and binds its views directly in onCreate.
 */
package com.zentazo.xy.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zentazo.xy.R;
import com.zentazo.xy.utils.SharedPreferencesUtil;
import com.zwy.kutils.widget.guide.BGABanner;

public class GuideActivity extends AppCompatActivity {
    @Bind(R.id.banner_guide_content)
    BGABanner mContentBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Binding must follow setContentView, or the banner lookup finds no view, and it must
        // precede any use of mContentBanner.
        ButterKnife.bind(this);

        // The 0 passed as the skip-view id means no skip button is set up here; only the enter
        // button ends the guide.
        mContentBanner.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new BGABanner.GuideDelegate() {
            @Override
            public void onClickEnterOrSkip() {
                // 设置已经不是第一次启动了
                SharedPreferencesUtil.getInstance().putBoolean("IsFirstRun", false);
                startActivity(new Intent(GuideActivity.this, MainTabActivity.class));
                finish();
            }
        });

        // The guide pages are shown in array order, and each entry is one drawable id.
        int[] data = new int[]{
                R.drawable.guide_1,
                R.drawable.guide_2,
                R.drawable.guide_3};
        mContentBanner.setData(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
