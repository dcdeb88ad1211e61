/*
 * Tests GameSDK.startPay and its Unicom HTTP task against the SdkOrderServer stub, collecting each
 * callback's PayResultInfo in results. Before each test the async task executor is set to run
 * tasks inline and the SDK is initialised with a freshly set-up Activity; after each, the Unicom
 * answer goes back to unpaid. The tests cover three cases: a start without cpOrderId that leaves
 * no new order and no result, a chunked reply cut off midway that is reported as failure, and a
 * paid answer whose order is polled a fixed number of times before one failure result.
 */
package zty.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unicom.dcLoader.Utils;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.stub.SdkOrderServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import zty.sdk.model.PayResultInfo;
import zty.sdk.model.em.PayInfoEnum.PayResult;

/** PayManager's rules behind GameSDK.startPay: the server order it needs, and its polling budget. */
@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

    /**
     * A new stub for each test instance; results collects every payment callback of that test.
     */
    private final SdkOrderServer sdk = SdkOrderServer.start();
    private final List<PayResultInfo> results = new ArrayList<>();

    @Before
    public void init() {
        // The SDK's HTTP tasks run at once, so each reply is handled by the next idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        GameSDK.initSDK(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void unpaid() {
        Utils.answerPaidForTest(false);
    }

    private void startPay(String cpOrderId) throws Exception {
        // The Unicom parameters stay fixed; cpOrderId is added only when one is given.
        JSONObject params = new JSONObject().put("uniPayIndex", "001").put("uniPayCode", "90200001")
                .put("uniChannelId", "00023456").put("productName", "月卡会员");
        if (cpOrderId != null) params.put("cpOrderId", cpOrderId);
        // The callback records each result, and idle lets the task's reply be handled before
        // returning.
        GameSDK.startPay(params, (p, r) -> results.add(r));
        TestHelper.idle();
    }

    @Test
    public void orderJsonWithoutDataReportsNothing() throws Exception {
        SdkOrderServer.Order before = sdk.lastOrder();
        startPay(null);
        // lastOrder is still the same object, so the stub recorded no new order.
        assertSame(before, sdk.lastOrder());
        assertTrue(results.isEmpty());
    }

    @Test
    public void aReplyCutOffMidwayIsAFailureNotA200() throws Exception {
        // Port 0 picks a free port, bound on loopback with a backlog of one.
        java.net.ServerSocket server = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        new Thread(() -> { // one chunk of the body, then the connection drops
            try (java.net.Socket s = server.accept()) {
                s.getInputStream().read(new byte[4096]);
                // The chunk size e is 14, the JSON plus its newline, but no final zero-size chunk
                // follows, so the body ends early.
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n"
                        + "e\r\n{\"data\":\"O1\"}\n\r\n").getBytes());
            } catch (java.io.IOException ignored) {
            }
        }).start();
        List<Integer> what = new ArrayList<>();
        // A handler on the main looper records the what code of each message the task sends back.
        new zty.sdk.http.UnicomHttpTask(new android.os.Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                what.add(msg.what);
            }
        }).execute(new String[]{"http://127.0.0.1:" + server.getLocalPort() + "/", "order"});
        TestHelper.idle();
        server.close();
        // Exactly one message arrives, with what -1, even though the status line said 200.
        assertEquals(List.of(-1), what);
    }

    @Test
    public void unpaidOrderIsPolledCountTimesThenFails() throws Exception {
        Utils.answerPaidForTest(true);
        startPay("CP1");
        String id = sdk.lastOrder().id;
        // Each round checks that i state queries were made and no result yet exists, then moves
        // the clock by POLL_TIME so the next poll runs.
        for (int i = 0; i < SdkOrderServer.POLL_COUNT; i++) {
            assertEquals(i, sdk.stateQueries(id));
            assertTrue(results.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkOrderServer.POLL_TIME));
        }
        // After POLL_COUNT unanswered polls, the SDK reports exactly one failure.
        assertEquals(1, results.size());
        assertEquals(PayResult.PAY_FAIL, results.get(0).retCode);
        assertEquals("支付失败", results.get(0).retMsg);
        // Five more minutes of clock bring no further query and no second result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertEquals(SdkOrderServer.POLL_COUNT, sdk.stateQueries(id));
        assertEquals(1, results.size());
    }
}
