// Stand-in for the WeChat pay wrapper WXPay (com.tsy.sdk.pay.weixin), a billing service not served
// by any Maven registry and not rebuilt. WeChat is not installed on this machine, so every doPay
// answers UNPAID: onError(NOT_INSTALLED), the code the app shows as "未安装微信或微信版本过低".
// Only a test's own call to answerPaidForTest(true) makes it answer onSuccess. Answers arrive on
// the main looper.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WXPay {
    public static final int NOT_INSTALLED = 1;

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }

    private static WXPay sInstance;
    private static boolean sAnswerPaid;

    /** For tests only: true makes the following payments succeed. */
    public static void answerPaidForTest(boolean paid) {
        sAnswerPaid = paid;
    }

    public static void init(Context context, String appId) {
        if (sInstance == null) sInstance = new WXPay();
    }

    /** Null until init has run. */
    public static WXPay getInstance() {
        return sInstance;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        final boolean paid = sAnswerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    callback.onSuccess();
                } else {
                    callback.onError(NOT_INSTALLED);
                }
            }
        });
    }
}
