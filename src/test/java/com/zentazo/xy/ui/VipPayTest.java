/*
 * Drives the VIP plans screen, the payment screen and the result screen. TestHelper.backend starts
 * once in the static block, and an SdkOrderServer stub starts for each test instance to record
 * payment orders and state queries. Before each test, UserPresenter's static user info and reload
 * flag are reset; after each, both payment SDK answers are set back to unpaid so a paid answer
 * does not carry into the next test. openVip logs in and waits for the plans and the pay bar, and
 * openPay taps the pay button and builds PayActivity from the intent that tap started. The tests
 * pick payment methods by view id: 1 for WeChat, 3 for balance and 4 for Unicom.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.text;
import static com.zentazo.xy.TestHelper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.tsy.sdk.pay.weixin.WXPay;
import com.unicom.dcLoader.Utils;
import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.bean.user.ConfigResp;
import com.zentazo.xy.bean.user.UserinfoResp;
import com.zentazo.xy.stub.SdkOrderServer;
import com.zentazo.xy.ui.activity.MainTabActivity;
import com.zentazo.xy.ui.activity.PayActivity;
import com.zentazo.xy.ui.activity.PayResultActivity;
import com.zentazo.xy.ui.activity.VipActivity;
import com.zentazo.xy.ui.activity.VipInfoActivity;
import com.zentazo.xy.ui.presenter.UserPresenter;
import com.zwy.kutils.widget.guide.BGABanner;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zty.sdk.MyApplication;

/** VIP plans (VipInfoActivity), payment (PayActivity) through WeChat, Unicom and balance, the result screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class VipPayTest {

    static {
        TestHelper.backend();
    }

    /**
     * As an instance field, the stub server is started anew for each test, before the test body
     * runs.
     */
    private final SdkOrderServer sdk = SdkOrderServer.start();

    @Before
    public void reset() {
        // UserPresenter keeps the user in static fields, so without this reset a user loaded in
        // one test would be shown in the next.
        UserPresenter.userinfo = null;
        UserPresenter.isReload = true;
    }

    @After
    public void unpaid() {
        Utils.answerPaidForTest(false);
        WXPay.answerPaidForTest(false);
    }

    /**
     * All text in the window, one line per text view, so a test can match whole runs of the screen
     * at once.
     */
    private static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** A fresh user's VIP screen once the plans and the pay bar are shown. */
    private static VipInfoActivity openVip() {
        TestHelper.login();
        VipInfoActivity a = Robolectric.buildActivity(VipInfoActivity.class).setup().get();
        // Waits for both the last plan title and the pay bar, since the two are shown by separate
        // replies.
        idleUntil(() -> screen(a).contains("年卡会员") && a.findViewById(R.id.payFL).isShown());
        return a;
    }

    /** "开通" on the first plan, then the pay screen it opens. */
    private static PayActivity openPay() {
        VipInfoActivity vip = openVip();
        click(vip.findViewById(R.id.toPay));
        // Built from the intent VipInfoActivity started, so the plan chosen there arrives in the
        // extras.
        return Robolectric.buildActivity(PayActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
    }

    @Test
    public void plansShownTapSelectsAndOpensPay() {
        VipInfoActivity a = openVip();
        String shown = screen(a);
        assertTrue(shown, shown.contains("开通会员\n会员特权\n"));
        // Each plan reads as its title, current price, original price and then its perks; the
        // monthly plan lists two perks.
        assertTrue(shown, shown.contains("月卡会员\n15.0\n18.0\n会员章节免费读\n去除广告\n季卡会员\n40.0\n48.0\n年卡会员\n"));
        assertTrue(shown, shown.contains("开通会员后，会员章节全部免费阅读，每日签到积分翻倍。"));
        assertEquals("LV1，再得100经验升级", text(a, R.id.level_center_text));
        assertEquals("100", text(a, R.id.level_right_text));
        // With start, end and current experience all 900 there is no next level, and the right
        // label then shows 900.
        UserinfoResp.Userinfo top = new UserinfoResp.Userinfo(); // the top level: no next level
        top.mobile = "17000000000";
        top.startExp = top.endExp = top.exp = 900;
        a.showUserInfo(top);
        assertEquals("900", text(a, R.id.level_right_text));

        RecyclerView list = (RecyclerView) a.findViewById(R.id.easy_recycler);
        // Tapping the second row selects the quarterly plan: the bar shows its 40.0 price and the
        // row now lists one more perk.
        click(list.getChildAt(1));
        assertEquals("￥40.0元", text(a, R.id.pay_money));
        assertTrue(screen(a).contains("季卡会员\n40.0\n48.0\n会员章节免费读\n去除广告\n专属徽章\n年卡会员"));

        click(a.findViewById(R.id.toPay));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // buy_type 1 and the vipType with id 2 carry the quarterly plan over to PayActivity.
        assertEquals(1, next.getIntExtra("buy_type", 0));
        assertEquals(2, ((ConfigResp.VipType) next.getSerializableExtra("vipType")).id);
    }

    @Test
    public void closingThePlansScreenBeforeItsRepliesArriveIsQuiet() throws InterruptedException {
        TestHelper.login();
        java.util.List<Throwable> crashes = new java.util.ArrayList<>(); // Rx reports a main-thread crash here
        // The handler is set on the test's own thread and cleared in finally so it does not
        // outlive this test.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Only create and destroy run, so the requests the screen sent are still unanswered
            // when it is gone.
            Robolectric.buildActivity(VipInfoActivity.class).create().destroy();
            Thread.sleep(500); // the replies come back after the screen is gone
            TestHelper.idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // An empty list means no crash was reported while the late replies were handled.
        assertEquals(java.util.List.of(), crashes);
    }

    @Test
    public void weChatAnswersUnpaid() {
        PayActivity p = openPay();
        // Opened from the first plan, so the price is 15.0, and WeChat, view id 1, is selected by
        // default.
        assertTrue(screen(p), screen(p).contains("￥15.0\n选择支付方式\n微信支付\n\n联通话费支付\n\n余额支付\n"));
        assertTrue(((RadioButton) p.findViewById(1)).isChecked());
        // With the WeChat answer left unpaid, the screen shows the toast, starts nothing and stays
        // open.
        click(p.findViewById(R.id.pay));
        idleUntil(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse(p.isFinishing());
    }

    @Test
    public void unicomAnswersUnpaidThroughGameSdk() {
        PayActivity p = openPay();
        // Kept so the assertions below can show that a new order reached the stub.
        SdkOrderServer.Order before = sdk.lastOrder();
        click(p.findViewById(4));
        click(p.findViewById(R.id.pay));
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "支付失败".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("联网支付结果", shadowOf(d).getTitle().toString());
        assertNotSame(before, sdk.lastOrder());
        // The order carries the Unicom service number 90200001 and, having failed, is never polled
        // for its state.
        assertEquals("90200001", sdk.lastOrder().query.get("serviceno"));
        assertEquals(0, sdk.stateQueries(sdk.lastOrder().id));
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void balanceRefused() {
        PayActivity p = openPay();
        click(p.findViewById(3));
        click(p.findViewById(R.id.pay));
        idleUntil(() -> "余额不足，请选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(p).getNextStartedActivity());
    }

    @Test
    public void paidAnswerSetByTestReachesResult() {
        // Set before the screen opens so the Unicom SDK answers paid; the After step resets it.
        Utils.answerPaidForTest(true);
        PayActivity p = openPay();
        SdkOrderServer.Order before = sdk.lastOrder();
        click(p.findViewById(4));
        click(p.findViewById(R.id.pay));
        // An identity comparison: it waits for a new Order object to be recorded.
        idleUntil(() -> sdk.lastOrder() != before);
        SdkOrderServer.Order order = sdk.lastOrder();
        // Marks the order paid on the stub, so the next state query finds it paid.
        sdk.pay(order.id);
        // Each round moves the main looper's clock on by five seconds so the delayed state query
        // can run; peek leaves the queued intent in place for getNextStartedActivity.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return shadowOf(p).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        // A single state query was enough, and the paid order id was saved under succOrderId
        // before the pay screen finished.
        assertEquals(1, sdk.stateQueries(order.id));
        assertEquals(order.id, MyApplication.getPrefs().getString("succOrderId", ""));
        assertTrue(p.isFinishing());

        PayResultActivity r = Robolectric.buildActivity(PayResultActivity.class, next).setup().get();
        // The result screen shows the cpOrderId that the order was sent to the stub with.
        assertEquals("订单号：" + order.query.get("cpOrderId"), text(r, R.id.order_num));
        assertTrue(screen(r), screen(r).contains("支付成功\n"));
        // btnRight leads back to MainTabActivity.
        click(r.findViewById(R.id.btnRight));
        assertEquals(MainTabActivity.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipBannerShowsThreePages() {
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        BGABanner banner = (BGABanner) a.findViewById(R.id.banner_guide_content);
        // The banner's first child is its ViewPager, whose adapter holds the three guide pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertTrue(screen(a).startsWith("VIP\n"));
    }
}
