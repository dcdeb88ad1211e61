/*
 * Exercises the user centre, the account screen and the settings screen under Robolectric against
 * the local backend, which is started once for the class. Each test logs in or sets a token, may
 * change the server's store directly, then builds UserActivity and waits with idleUntil until the
 * profile reply has been bound. UserPresenter keeps the loaded profile in static fields that all
 * these screens read, so reset clears them before every test. The opens helper empties the queue
 * of started screens before a tap, so the class it returns belongs to that tap alone.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.zentazo.xy.R;
import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.manager.SettingManager;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.stub.Store;
import com.zentazo.xy.ui.activity.ConsumeActivity;
import com.zentazo.xy.ui.activity.HelpAndFeedbackActivity;
import com.zentazo.xy.ui.activity.LoginActivity;
import com.zentazo.xy.ui.activity.ScoreLogActivity;
import com.zentazo.xy.ui.activity.SettingActivity;
import com.zentazo.xy.ui.activity.UserActivity;
import com.zentazo.xy.ui.activity.UserInfoActivity;
import com.zentazo.xy.ui.activity.VipInfoActivity;
import com.zentazo.xy.ui.presenter.UserPresenter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The user centre (third main tab), its account screen and the settings with logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountUserCentreTest {

    @BeforeClass
    public static void startBackend() {
        TestHelper.backend();
    }

    @Before
    public void reset() {
        // The profile lives in static fields that outlive a test; clearing userinfo and setting
        // isReload makes each test's centre fetch its own user instead of showing the previous
        // one.
        UserPresenter.userinfo = null;
        UserPresenter.isReload = true;
    }

    static BookApi api() {
        // The API is taken from the application's component, so these calls reach the same backend
        // the screens talk to.
        return ReaderApplication.getsInstance().getAppComponent().getReaderApi();
    }

    /** A top-up on the server's side (the app has no top-up of its own). */
    static void giveCoin(String mobile, double coin) {
        // The store is also read by the backend's request threads, so it is changed under its
        // monitor; userByMobile must find the user, which holds once TestHelper.login has returned
        // that mobile.
        Store store = TestHelper.backend().store();
        synchronized (store) {
            store.userByMobile(mobile).coin = coin;
        }
    }

    /** Taps the view and returns the screen class it started. */
    static String opens(Activity a, int id) {
        // getNextStartedActivity removes the intent it returns, so looping until null empties the
        // queue; without it a screen started earlier would be reported as the one this tap opened.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // drop screens started earlier
        }
        click(a.findViewById(id));
        Intent next = shadowOf(a).getNextStartedActivity();
        // Null when the tap started nothing, which lets a test assert that an entry opens no
        // screen.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void centreShowsTheVipProfileAndEachEntryOpensItsScreen() {
        String mobile = TestHelper.login();
        giveCoin(mobile, 20);
        // The 20 coin given just before pay for the plan; toBlocking makes the call finish here,
        // so the profile the centre loads next already carries the VIP level checked below.
        assertEquals(1, api().buyOrder(1, 1, 3).toBlocking().first().code); // month plan from the balance

        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity a = c.get();
        // The username is set only when the profile reply arrives, so waiting on it makes sure the
        // counters, VIP image and level below are bound too.
        idleUntil(() -> mobile.equals(text(a, R.id.tvUsername)));
        assertEquals("累计读0分钟，立即阅读", text(a, R.id.tvReadTime));
        assertEquals("0", text(a, R.id.tvMyScore));
        assertEquals("0", text(a, R.id.tvMyBookNum));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ivVipImg).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.flLevel).getVisibility());
        ImageView level = (ImageView) a.findViewById(R.id.levelIcon);
        // The level icon is compared by the resource it was created from, since a drawable cannot
        // be compared to another directly.
        assertEquals(R.drawable.vip1_1, shadowOf(level.getDrawable()).getCreatedFromResId());

        assertEquals(UserInfoActivity.class.getName(), opens(a, R.id.llMyUserInfo));
        assertEquals(VipInfoActivity.class.getName(), opens(a, R.id.llMyVIP));
        assertEquals(ScoreLogActivity.class.getName(), opens(a, R.id.llMyScore));
        assertEquals(SettingActivity.class.getName(), opens(a, R.id.llSetting));
        assertEquals(HelpAndFeedbackActivity.class.getName(), opens(a, R.id.llHelpAndFeedback));
        c.pause().stop().destroy();
    }

    @Test
    public void unknownTokenOpensLoginAndWithoutTokenEntriesAskToLogin() {
        // The backend does not know this token, so the centre's profile request fails and the
        // screen starts LoginActivity; the wait polls the started-screen queue until that intent
        // shows up.
        UserManager.getInstance().setToken("token-the-server-never-issued");
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity a = c.get();
        idleUntil(() -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });

        // With an empty token the three account entries open login instead of their screens, while
        // settings still opens directly.
        UserManager.getInstance().setToken("");
        assertEquals(LoginActivity.class.getName(), opens(a, R.id.llMyUserInfo));
        assertEquals(LoginActivity.class.getName(), opens(a, R.id.llMyVIP));
        assertEquals(LoginActivity.class.getName(), opens(a, R.id.llMyScore));
        assertEquals(SettingActivity.class.getName(), opens(a, R.id.llSetting));
        c.pause().stop().destroy();
    }

    @Test
    public void accountScreenShowsCoinAndScoreAndOpensTheRecords() {
        String mobile = TestHelper.login();
        giveCoin(mobile, 12.5);
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class).setup();
        // UserInfoActivity shows the profile held in UserPresenter.userinfo, so it is built only
        // after the centre has loaded it.
        idleUntil(() -> UserPresenter.userinfo != null);

        UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
        // The 12.5 coin given above is shown with two decimals.
        assertEquals("12.50", text(a, R.id.tvReadCoin));
        assertEquals("0", text(a, R.id.tvScore));
        assertEquals(ConsumeActivity.class.getName(), opens(a, R.id.toXiaofeiJilu));
        assertEquals(ConsumeActivity.class.getName(), opens(a, R.id.toChongzhiJilu));
        assertEquals(ScoreLogActivity.class.getName(), opens(a, R.id.toDuihuanJilu));
        c.pause().stop().destroy();
    }

    @Test
    public void settingKeepsNoCoverAndLogoutClearsTokenAndProfile() {
        String mobile = TestHelper.login();
        ActivityController<UserActivity> c = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity centre = c.get();
        idleUntil(() -> mobile.equals(text(centre, R.id.tvUsername)));
        // Pausing now lets the resume below run the centre's refresh after logout.
        c.pause();

        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        CheckBox noCover = (CheckBox) s.findViewById(R.id.cbNoneCover);
        assertFalse(noCover.isChecked());
        click(noCover);
        assertTrue(SettingManager.getInstance().isNoneCover());
        // A fresh settings screen reads the stored choice, so this shows the setting was saved and
        // not only toggled in the view.
        CheckBox again = (CheckBox) Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.cbNoneCover);
        assertTrue(again.isChecked());

        // Logout finishes settings, empties the token and clears the shared profile, as the next
        // three checks show.
        click(s.findViewById(R.id.tvLogout));
        assertTrue(s.isFinishing());
        assertEquals("", UserManager.getInstance().getToken());
        assertNull(UserPresenter.userinfo);
        // On resume the centre shows the logged-out name, and a settings screen built afterwards
        // hides the logout entry.
        c.resume();
        assertEquals("请登录", text(centre, R.id.tvUsername));
        assertEquals(View.GONE,
                Robolectric.setupActivity(SettingActivity.class).findViewById(R.id.tvLogout).getVisibility());
        c.pause().stop().destroy();
    }
}
