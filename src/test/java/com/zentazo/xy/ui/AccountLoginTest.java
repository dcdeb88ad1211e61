package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.activity.FindpassActivity;
import com.zentazo.xy.ui.activity.LoginActivity;
import com.zentazo.xy.ui.activity.RegActivity;
import com.zentazo.xy.ui.activity.UserActivity;
import com.zentazo.xy.ui.presenter.UserPresenter;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Login (phone + password, WeChat), registration and password reset, driven through their screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    @BeforeClass
    public static void startBackend() {
        TestHelper.backend();
    }

    /**
     * Numbers run from 17100000001 upward; the 1710 prefix keeps them apart from the 1700 numbers
     * that TestHelper.login hands out.
     */
    private static final AtomicInteger MOBILES = new AtomicInteger();

    private static String newMobile() {
        return String.format("1710%07d", MOBILES.incrementAndGet());
    }

    @Before
    public void reset() {
        // Both fields are static and outlive a test, so a profile loaded earlier would otherwise
        // be seen by the next test.
        UserPresenter.userinfo = null;
        UserPresenter.isReload = true;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void loginChecksFieldsShowsServerRefusalAndOnSuccessRefreshesTheUserCentre() {
        String mobile = newMobile();
        TestHelper.backend().createUser(mobile, "right-pw");
        // The user centre is opened first and kept open, so the test can watch it react to the
        // later login.
        ActivityController<UserActivity> centre = Robolectric.buildActivity(UserActivity.class).setup();
        TextView name = (TextView) centre.get().findViewById(R.id.tvUsername);
        assertEquals("请登录", name.getText().toString());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // With an empty form, the phone number is checked before the password.
        click(login.findViewById(R.id.btnSubmit));
        assertEquals("手机号不能为空", toast());
        type(login, R.id.etUsername, mobile);
        click(login.findViewById(R.id.btnSubmit));
        assertEquals("密码不能为空", toast());

        type(login, R.id.etPassword, "wrong-pw");
        click(login.findViewById(R.id.btnSubmit));
        // Only the server can refuse this password, so the test waits for its toast; the screen
        // stays open and the token stays empty.
        idleUntil(() -> "手机号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
        assertEquals("", UserManager.getInstance().getToken());

        type(login, R.id.etPassword, "right-pw");
        click(login.findViewById(R.id.btnSubmit));
        idleUntil(login::isFinishing);
        assertFalse(UserManager.getInstance().getToken().isEmpty());
        // RefreshUserinfoEvent made the open user centre load the new profile
        idleUntil(() -> mobile.equals(name.getText().toString()));
        // Ends the centre's lifecycle, which the test had started by hand.
        centre.pause().stop().destroy();
    }

    @Test
    public void wechatLoginWithoutWechatToastsAndHidesTheDialogWithFakePlatformSignsIn() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The grant is handed back to the screen by hand, as if the system had answered its
        // permission request.
        String[] granted = {Manifest.permission.READ_PHONE_STATE};
        int[] ok = {PackageManager.PERMISSION_GRANTED};

        click(login.findViewById(R.id.login_weixin));
        // The tap first shows a dialog, which stays up until the permission answer arrives.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the system answers the permission request
        login.onRequestPermissionsResult(1, granted, ok);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先安装微信", toast());
        // With no WeChat platform installed, the answer ends in a toast and the dialog is hidden
        // again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Map<String, String> info = new HashMap<>();
        info.put("screen_name", "微信读者");
        info.put("profile_image_url", "");
        // Built from a fresh number, so the openid differs on every run of this test.
        info.put("openid", "openid-" + newMobile());
        info.put("unionid", "union-1");
        UMShareAPI.installFakePlatform(SHARE_MEDIA.WEIXIN, info);
        try {
            click(login.findViewById(R.id.login_weixin));
            login.onRequestPermissionsResult(1, granted, ok);
            idleUntil(login::isFinishing);
            assertEquals("微信读者", UserPresenter.userinfo.user_nickname);
        } finally {
            // Removes the fake platform even when an assertion fails, so later tests again see no
            // WeChat.
            UMShareAPI.installFakePlatform(SHARE_MEDIA.WEIXIN, null);
        }
    }

    @Test
    public void registerChecksFieldsCountsDownRefusesWrongCodeAndSignsUp() {
        String mobile = newMobile();
        RegActivity reg = Robolectric.setupActivity(RegActivity.class);
        TextView submit = (TextView) reg.findViewById(R.id.btnSubmit);
        TextView sendCode = (TextView) reg.findViewById(R.id.sendCode);

        // Fields are checked in the order phone, code, password, and each tap with one missing
        // toasts for the first of them.
        click(submit);
        assertEquals("手机号不能为空", toast());
        type(reg, R.id.etMobile, mobile);
        click(submit);
        assertEquals("验证码不能为空", toast());

        click(sendCode);
        idleUntil(() -> "验证码发送成功".equals(toast()));
        // The countdown starts at 60 seconds, and the button stays disabled while it runs.
        assertEquals("60秒后重发", sendCode.getText().toString());
        assertFalse(sendCode.isEnabled());

        String code = TestHelper.backend().lastCode(mobile);
        // Picks a code sure to differ from the one sent: if the server sent 000000 the test types
        // 111111, and otherwise it types 000000.
        type(reg, R.id.etCode, code.equals("000000") ? "111111" : "000000");
        click(submit);
        assertEquals("密码不能为空", toast());
        type(reg, R.id.etPassword, "pw-123");
        click(submit);
        // Only the server knows that the code is wrong, so the test waits for the refusal and the
        // screen stays open.
        idleUntil(() -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());

        type(reg, R.id.etCode, code);
        click(submit);
        idleUntil(reg::isFinishing);
        assertEquals("注册成功", toast());
        assertFalse(UserManager.getInstance().getToken().isEmpty());

        // Advances the paused main-looper clock past the 60-second countdown; the button then
        // shows its first label and takes taps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", sendCode.getText().toString());
        assertTrue(sendCode.isEnabled());
    }

    @Test
    public void resetPasswordThenOnlyTheNewPasswordLogsIn() {
        String mobile = newMobile();
        TestHelper.backend().createUser(mobile, "old-pw");
        // The reset sends a code to the existing user and sets a new password with it; a
        // successful reset finishes the screen.
        FindpassActivity find = Robolectric.setupActivity(FindpassActivity.class);
        type(find, R.id.etMobile, mobile);
        click(find.findViewById(R.id.sendCode));
        idleUntil(() -> "验证码发送成功".equals(toast()));
        type(find, R.id.etCode, TestHelper.backend().lastCode(mobile));
        type(find, R.id.etPassword, "new-pw");
        click(find.findViewById(R.id.btnSubmit));
        idleUntil(find::isFinishing);
        assertEquals("找回成功，请使用新密码登录", toast());

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.etUsername, mobile);
        type(login, R.id.etPassword, "old-pw");
        click(login.findViewById(R.id.btnSubmit));
        // After the reset the old password is refused, while the new one logs in and loads this
        // user's profile.
        idleUntil(() -> "手机号或密码错误".equals(toast()));
        type(login, R.id.etPassword, "new-pw");
        click(login.findViewById(R.id.btnSubmit));
        idleUntil(login::isFinishing);
        assertEquals(mobile, UserPresenter.userinfo.mobile);
    }
}
