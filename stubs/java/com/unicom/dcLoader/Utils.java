// Stand-in for China Unicom's carrier-billing SDK entry point Utils (com.unicom.dcLoader), not
// served by any Maven registry and not rebuilt. Written from PayManager's calls. There is no
// carrier billing here, so every payment answers UNPAID: pay/payOnline/payByWobi report flag 2
// (failure) and customCommand result "2". Only a test's own call to answerPaidForTest(true) makes
// them answer paid (flag 1, result "1"). Answers arrive on the main looper, like the SDK's.
package com.unicom.dcLoader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unicom.xiaowo.DualSimPlatform;

public class Utils {
    /** Pay result flags handed to UnipayPayResultListener.PayResult. */
    public static final int SUCCESS = 1;
    public static final int FAILED = 2;

    public interface UnipayPayResultListener {
        void PayResult(String pPaycode, int flag, int flag2, String pResult);
    }

    public interface UnipayCommandResultListener {
        void CommandResult(String result);
    }

    private static final Utils INSTANCE = new Utils();
    private static boolean sAnswerPaid;
    private boolean mInit;

    /** For tests only: true makes the following payments and commands succeed. */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    public static Utils getInstances() {
        return INSTANCE;
    }

    public void initPayContext(Activity activity, UnipayPayResultListener listener) {
        mInit = true;
    }

    public boolean isInit() {
        return mInit;
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    /** The operator of the first SIM, as DualSimPlatform.SimInfo.getOperatorType() gives it. */
    public int getSimType(Activity activity) {
        return DualSimPlatform.getInstance().getSimInfo(activity, 0).getOperatorType();
    }

    public void pay(Activity activity, String payIndex, UnipayPayResultListener listener) {
        answer(payIndex, listener);
    }

    public void payOnline(Activity activity, String payIndex, String payOnlineType, String orderId,
                          UnipayPayResultListener listener) {
        answer(payIndex, listener);
    }

    public void payByWobi(Activity activity, String payIndex, String orderId, UnipayPayResultListener listener) {
        answer(payIndex, listener);
    }

    public void customCommand(Activity activity, String command, final UnipayCommandResultListener listener) {
        final String result = "{\"result\":\"" + (sAnswerPaid ? "1" : "2") + "\"}";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.CommandResult(result);
            }
        });
    }

    private void answer(final String payIndex, final UnipayPayResultListener listener) {
        final boolean paid = sAnswerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.PayResult(payIndex, SUCCESS, 0, "");
                } else {
                    listener.PayResult(payIndex, FAILED, 0, "no carrier billing on this device");
                }
            }
        });
    }
}
