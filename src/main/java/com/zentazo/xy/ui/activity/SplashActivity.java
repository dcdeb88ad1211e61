package com.zentazo.xy.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zentazo.xy.utils.SharedPreferencesUtil;

/**
 * The launcher: the guide on the first run (GuideActivity clears IsFirstRun), the main tabs after.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean firstRun = SharedPreferencesUtil.getInstance().getBoolean("IsFirstRun", true);
        startActivity(new Intent(this, firstRun ? GuideActivity.class : MainTabActivity.class));
        finish();
    }
}
