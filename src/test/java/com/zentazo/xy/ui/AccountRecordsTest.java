package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.text;
import static com.zentazo.xy.TestHelper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.stub.Store;
import com.zentazo.xy.ui.activity.CheckInActivity;
import com.zentazo.xy.ui.activity.ConsumeActivity;
import com.zentazo.xy.ui.activity.LoginActivity;
import com.zentazo.xy.ui.activity.ScoreLogActivity;
import com.zentazo.xy.ui.activity.WebViewActivity;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zentazo.xy.view.recyclerview.EasyRecyclerView;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Daily check-in, the score log and the order list. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecordsTest {

    @BeforeClass
    public static void startBackend() {
        TestHelper.backend();
    }

    @Before
    public void reset() {
        // Clears the presenter's static profile so each test starts without a profile cached by an
        // earlier test.
        UserPresenter.userinfo = null;
        UserPresenter.isReload = true;
    }

    @Test
    public void checkInOnceRaisesTheScoreAndASecondTapSendsNothing() throws Exception {
        String mobile = TestHelper.login();
        CheckInActivity a = Robolectric.setupActivity(CheckInActivity.class);
        // The screen loads the profile on its own, so the test waits for it to arrive before
        // reading the score.
        idleUntil(() -> UserPresenter.userinfo != null);
        assertEquals("0", text(a, R.id.jifenNum));
        assertEquals("立即签到", text(a, R.id.checkin));

        click(a.findViewById(R.id.checkin));
        idleUntil(() -> "已签到".equals(text(a, R.id.checkin)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> UserPresenter.userinfo.is_signin == 1);
        // A new user starts at 0, and one check-in brings the score shown to 10.
        assertEquals("10", text(a, R.id.jifenNum));

        // The store is shared with the running server, so it is read and written only under its
        // lock.
        Store store = TestHelper.backend().store();
        synchronized (store) { // the server would take another sign-in now
            store.userByMobile(mobile).lastSignin = null;
        }
        // The server is ready to accept again, so this second tap has to be stopped by the screen
        // itself, which now shows the user as signed in.
        click(a.findViewById(R.id.checkin));
        // Gives any request the tap might have sent time to reach the server before the log is
        // counted; a single entry means only the first check-in was recorded.
        Thread.sleep(300);
        TestHelper.idle();
        synchronized (store) {
            assertEquals(1, store.userByMobile(mobile).scoreLog.size());
        }
    }

    @Test
    public void secondSignInTheSameDayIsRefusedByTheServer() {
        TestHelper.login();
        Robolectric.setupActivity(CheckInActivity.class);
        idleUntil(() -> UserPresenter.userinfo != null); // profile cached: not signed in yet
        // Signs in through the API directly, so the server holds today's sign-in while the cached
        // profile still says otherwise.
        assertEquals(1, AccountUserCentreTest.api().signin().toBlocking().first().code); // on another device

        // a new check-in screen, tapped before its profile refresh arrives
        ActivityController<CheckInActivity> c = Robolectric.buildActivity(CheckInActivity.class).create();
        // The cached profile still says the user is not signed in, so the tap reaches the server,
        // and the server's refusal is the toast awaited below.
        c.get().findViewById(R.id.checkin).performClick();
        c.start().resume().visible();
        idleUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withoutTokenCheckInOpensLoginAndTheLotteryOpensItsPageWithTheToken() {
        CheckInActivity a = Robolectric.setupActivity(CheckInActivity.class);
        // Without a token, both the check-in button and the lottery button start LoginActivity.
        assertEquals(LoginActivity.class.getName(), AccountUserCentreTest.opens(a, R.id.checkin));
        assertEquals(LoginActivity.class.getName(), AccountUserCentreTest.opens(a, R.id.tocj));

        TestHelper.login();
        click(a.findViewById(R.id.tocj));
        Intent page = shadowOf(a).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("抽奖", ((Toolbar) web.findViewById(R.id.common_toolbar)).getTitle());
        assertEquals("https://api.reader.example/cj/?token=" + UserManager.getInstance().getToken(),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void scoreLogAndOrdersLoadTheirSecondPageAtTheEnd() {
        String mobile = TestHelper.login();
        Store store = TestHelper.backend().store();
        synchronized (store) { // 21 entries on the server (sign-in gives one a day)
            // Entries 1 to 21, each added with i as its value and "entry i" as its text.
            for (int i = 1; i <= 21; i++) store.addScore(store.userByMobile(mobile), Store.SCORE_SIGNIN, i, "entry " + i);
        }
        for (int i = 0; i < 21; i++) { // WeChat orders, left unpaid
            // 21 orders through the API, one more than the first page holds.
            AccountUserCentreTest.api().buyOrder(1, 1, 1).toBlocking().first();
        }

        for (Class<? extends Activity> screen : java.util.Arrays.asList(ScoreLogActivity.class, ConsumeActivity.class)) {
            Activity a = Robolectric.setupActivity(screen);
            EasyRecyclerView list = a.findViewById(R.id.recyclerview);
            RecyclerView rv = list.findViewById(R.id.easy_recycler);
            RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) rv.getAdapter();
            // The first page holds 20 items; scrolling to the end loads the second page with the
            // one item left, so 20 + 1 = 21.
            idleUntil(() -> adapter.getCount() == 20);
            list.scrollToPosition(20);
            idleUntil(() -> adapter.getCount() == 21);
            // A second scroll to the end adds nothing, because there is no third page.
            list.scrollToPosition(21);
            TestHelper.idle();
            assertEquals(21, adapter.getCount());
        }
        ScoreLogActivity log = Robolectric.setupActivity(ScoreLogActivity.class);
        idleUntil(() -> texts(log.findViewById(R.id.recyclerview)).contains("entry 21\n"));
        // The value 21 given to the last entry shows with a plus sign.
        assertTrue(texts(log.findViewById(R.id.recyclerview)).contains("+21\n"));
        ConsumeActivity orders = Robolectric.setupActivity(ConsumeActivity.class);
        idleUntil(() -> texts(orders.findViewById(R.id.recyclerview)).contains("15.00\n待支付\n"));
        assertTrue(texts(orders.findViewById(R.id.recyclerview)).contains("月卡会员\n"));
    }
}
