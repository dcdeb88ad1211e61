package zty.sdk;

import android.app.Activity;

import org.json.JSONObject;

import zty.sdk.listener.GameSDKPayResultListener;
import zty.sdk.listener.GameSDKTuiDingListener;
import zty.sdk.model.em.PayInfoEnum.PayOnLineType;
import zty.sdk.model.em.PayInfoEnum.PayType;

/**
 * SDK entry for the game: init once per screen, then pay online (monthly) and query the
 * unsubscribe state. Everything is handed on to PayManager.
 */
public final class GameSDK {

	/**
	 * 1 turns LogUtil on; PayManager.init reads it from the manifest meta-data SIGN_DEBUG.
	 */
	public static int DEBUG = 0;

	public static final String SIGN_DEBUG = "ZTY_SDK_DEBUG";

	public static final String DEBUG_TAG = "zty.sdk";

	public static void initSDK(Activity act) {
		MyApplication.init(act.getApplicationContext());
		PayManager.init(act, true);
	}

	/**
	 * Online monthly payment of the order described by params (uniPayIndex, uniPayCode,
	 * uniChannelId, productName, cpOrderId). initSDK must have run.
	 */
	public static void startPay(JSONObject params, GameSDKPayResultListener l) {
		PayManager.getInstance().startPay(params, PayType.payOnLine,
				PayOnLineType.DaijiaoOrBaoyue, null, l);
	}

	public static void queryTuiDingStatus(GameSDKTuiDingListener l) {
		PayManager.getInstance().queryPayOnlineResult(l);
	}
}
