/*
 * Ties a checkbox to SettingManager's no-cover flag and a logout entry to UserManager's token.
 * configViews shows the saved flag, then saves every change at once. Logout is visible only while
 * a token exists. It clears the token and UserPresenter's static userinfo, shows a toast and
 * closes the screen.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.manager.SettingManager;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.utils.ToastUtils;

/**
 * 设置：the no-cover mode and logging out (clears the token and the cached userinfo).
 */
public class SettingActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Nothing is injected; the screen uses no presenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("设置");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        CheckBox cbNoneCover = (CheckBox) findViewById(R.id.cbNoneCover);
        // The saved state is set before the listener is attached, so this setChecked does not
        // write the value back.
        cbNoneCover.setChecked(SettingManager.getInstance().isNoneCover());
        cbNoneCover.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved immediately; there is no separate save step.
                SettingManager.getInstance().saveNoneCover(isChecked);
            }
        });

        View logout = findViewById(R.id.tvLogout);
        // Logging out is offered only while a token is held.
        logout.setVisibility(TextUtils.isEmpty(UserManager.getInstance().getToken()) ? View.GONE : View.VISIBLE);
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token is what the TextUtils.isEmpty check above treats as logged out.
                UserManager.getInstance().setToken("");
                // The static userinfo is cleared together with the token.
                UserPresenter.userinfo = null;
                ToastUtils.showToast("已退出登录");
                finish();
            }
        });
    }
}
