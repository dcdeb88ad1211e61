/*
 * Runs in-app payments through the dcLoader Utils singleton. The game calls startPay, which asks
 * the server for an order, and realPay then hands that order to one of four Utils calls chosen by
 * PayType. Library callbacks, the monthly command callback and server polling report through
 * notifyPayResult to the listener stored by the latest startPay. For two online pay types the
 * class polls the server on a delay behind a blocking dialog, counting attempts in queryCount.
 * init must run first: it creates the instance that getInstance returns. payParams and
 * payResultListener are shared by every callback and are overwritten by each startPay.
 */
package zty.sdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.unicom.dcLoader.Utils;
import com.unicom.dcLoader.Utils.UnipayCommandResultListener;
import com.unicom.dcLoader.Utils.UnipayPayResultListener;
import com.unicom.xiaowo.DualSimPlatform;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

import zty.sdk.http.UnicomHttpTask;
import zty.sdk.listener.GameSDKPayResultListener;
import zty.sdk.listener.GameSDKTuiDingListener;
import zty.sdk.model.PayParamBuilder;
import zty.sdk.model.PayResultInfo;
import zty.sdk.model.em.PayInfoEnum;
import zty.sdk.model.em.PayInfoEnum.OrderStatus;
import zty.sdk.model.em.PayInfoEnum.PayOnLineType;
import zty.sdk.model.em.PayInfoEnum.PayResult;
import zty.sdk.model.em.PayInfoEnum.PayType;
import zty.sdk.util.DeviceUtil;
import zty.sdk.util.LogUtil;
import zty.sdk.util.MetaDataUtil;

public final class PayManager {


	/**
	 * Server root for the order and query requests, taken from the zty.sdk.base system property
	 * when set and otherwise from the built-in default.
	 */
	private final String baseUrl = System.getProperty("zty.sdk.base", "https://sdk.example/");

	/**
	 * Null until init runs, and each init call replaces the previous manager together with its
	 * Activity.
	 */
	private static PayManager instance = null;
	private final static Lock lock = new ReentrantLock();

	/**
	 * Params of the current pay, set by startPay and handed back to the listener by each result
	 * callback; a later startPay overwrites it.
	 */
	JSONObject payParams;
	private GameSDKPayResultListener payResultListener;

	public static PayManager getInstance() {
		return instance;
	}

	private PayManager(Activity act) {
		this.activity = act;
	}

	/**
	 * The lock guards only this assignment, and init then writes instance again with the returned
	 * value.
	 */
	private static PayManager createInstance(Activity act) {
		try {
			lock.lock();
			instance = new PayManager(act);
			return instance;
		} finally {
			lock.unlock();
		}
	}

	private Activity activity;
	private ProgressDialog queryDialog;
	/**
	 * Number of finished status polls for the current online pay; realPay resets it to 0 and
	 * handleQueryResult increments it on each notcheck reply.
	 */
	private int queryCount = 0;

	private PayParamBuilder payOrderHelper;

	/**
	 * Forwards the host lifecycle to the Utils singleton, using the Activity given to init.
	 */
	public void onResume() {
		Utils.getInstances().onResume(activity);
	}

	public void onPause() {
		Utils.getInstances().onPause(activity);
	}

	public static void init(Activity act, boolean isCMCC) {
		instance = PayManager.createInstance(act);
		GameSDK.DEBUG = MetaDataUtil.getMetaDataInt(act,
				GameSDK.SIGN_DEBUG);

		if (isCMCC) {
			// The listener given here ignores results; each actual pay passes its own listener
			// from getPayResultListener in realPay.
			Utils.getInstances().initPayContext(act,
					new UnipayPayResultListener() {
						@Override
						public void PayResult(String pPaycode, int flag,
								int flag2, String pResult) {

						}
					});
		}

		// Logs operator type, name, IMSI and SIM state for slots 0 and 1 on dual-SIM phones, or
		// for slot 0 otherwise.
		if(DualSimPlatform.getInstance().isDualSim(act)){     
			LogUtil.logError("", "initSDK() 双卡手机");
            // 获取双卡手机sim卡信息
			DualSimPlatform.SimInfo simInfo1 = DualSimPlatform.getInstance().getSimInfo(act, 0);
			DualSimPlatform.SimInfo simInfo2 = DualSimPlatform.getInstance().getSimInfo(act, 1);
			LogUtil.logError("", "initSDK() 卡1 运营商类型：" + String.valueOf(simInfo1.getOperatorType()));
			LogUtil.logError("", "initSDK() 卡1 运营商名称：" + simInfo1.getOperatorName());
			LogUtil.logError("", "initSDK() 卡1 IMSI：" + simInfo1.getImsi());
			LogUtil.logError("", "initSDK() 卡1 SIM卡状态：" + simInfo1.getSimState() + (simInfo1.getSimState() == TelephonyManager.SIM_STATE_READY ? "  正常" : "  未插卡或未正常工作"));
			
			LogUtil.logError("", "initSDK() 卡2 运营商类型：" + String.valueOf(simInfo2.getOperatorType()));
			LogUtil.logError("", "initSDK() 卡2 运营商名称：" + simInfo2.getOperatorName());
			LogUtil.logError("", "initSDK() 卡2 IMSI：" + simInfo2.getImsi());
			LogUtil.logError("", "initSDK() 卡2 SIM卡状态：" + simInfo2.getSimState() + (simInfo2.getSimState() == TelephonyManager.SIM_STATE_READY ? "  正常" : "  未插卡或未正常工作"));
			
		}else{     
			LogUtil.logError("", "initSDK() 单卡手机");
			// 获取单卡手机sim卡信息
			DualSimPlatform.SimInfo simInfo = DualSimPlatform.getInstance().getSimInfo(act, 0);
			LogUtil.logError("", "initSDK() 运营商类型：" + String.valueOf(simInfo.getOperatorType()));
			LogUtil.logError("", "initSDK() 运营商名称：" + simInfo.getOperatorName());
			LogUtil.logError("", "initSDK() IMSI：" + simInfo.getImsi());
			LogUtil.logError("", "initSDK() SIM卡状态：" + simInfo.getSimState() + (simInfo.getSimState() == TelephonyManager.SIM_STATE_READY ? "  正常" : "  未插卡或未正常工作"));

		}
		LogUtil.logError("", "initSDK() simType: " + String.valueOf(Utils.getInstances().getSimType(act)));
		
	}

	// 确服务器已经预订单号，再进行支付操作
	public void startPay(final JSONObject params, final PayType payType,
			final PayOnLineType payOnLineType,
			final PayInfoEnum.MonthlyFeeType monthlyFeePriceType,
			GameSDKPayResultListener l) {
		// When Utils reports it is not initialised, the method returns without calling the
		// listener.
		boolean isInit = Utils.getInstances().isInit();
		LogUtil.logError("", "startPay() isInitOK: " + isInit);
		if (isInit) {
			payParams = params;
			payResultListener = l;

			// Created on the calling thread, so that thread needs a Looper. what 200 carries the
			// server reply string, and any other value means the order failed.
			final Handler orderPayHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 200:

						String orderReply = (String) msg.obj;
						JSONObject json = new JSONObject();
						try {
							// A reply that is not JSON is a failed server order.
							json = new JSONObject(orderReply);
						} catch (JSONException e) {
							e.printStackTrace();
							notifyPayResult(params, PayResult.PAY_FAIL, "服务器预订单下单失败");
							break;
						}

						LogUtil.logError("", "startPay() Handler 成功收到服务器预订单，准备调起  json: " + json.toString());
						// The parsed reply carries the server order id in data, plus the optional
						// time and count polling settings that scheduleQuery reads.
						realPay(json, params, payType, payOnLineType,
								monthlyFeePriceType);

						break;
					default:
						LogUtil.logError("", "startPay() Handler 服务器预订单下单失败");
						notifyPayResult(params, PayResult.PAY_FAIL, "服务器预订单下单失败");
					}
				}
			};
			LogUtil.logError("", "getUniPayParams() payParams: " + params);
			String payCode = params.optString("uniPayCode");
			String channelId = params.optString("uniChannelId");
			
			// Both codes must be non-empty to place an order; otherwise only a log line is written
			// and the listener gets no result.
			if (!TextUtils.isEmpty(payCode) && !TextUtils.isEmpty(channelId)) {
				payOrderHelper = new PayParamBuilder(activity);
				payOrderHelper.init(payCode, channelId);
				UnicomHttpTask task = new UnicomHttpTask(orderPayHandler);
				// The task receives the endpoint URL and the query string as two separate array
				// entries; the query starts with serviceid=client followed by what PayParamBuilder
				// builds from params.
				task.execute(
						new String[] { baseUrl + "callback/xiaowounicomclient.action",
								"?serviceid=client" + payOrderHelper.buildPayParams(params) });
			} else {
				LogUtil.logError("", "getUniPayParams() 参数为空，请检查！！！ payCode: " + payCode + "  channelId: " + channelId);
			}
		}
	}

	/**
	 * Needs a non-empty data field in the reply and a non-empty uniPayIndex in the pay params;
	 * otherwise it only logs and reports no result.
	 */
	private void realPay(JSONObject json, JSONObject payParams,
			PayInfoEnum.PayType payType,
			PayInfoEnum.PayOnLineType payOnLineType,
			PayInfoEnum.MonthlyFeeType monthlyFeePriceType) {
		String orderId = json.optString("data");
		String payIndex = payParams.optString("uniPayIndex");
		if (!TextUtils.isEmpty(payIndex) && !TextUtils.isEmpty(orderId)) {
			LogUtil.logError("", "realPay() payIndex: " + payIndex + "  payType: " + payType.name() + "  orderId: " + orderId);
			switch (payType) {
			case payOffLine:
				Utils.getInstances().pay(activity, payIndex, getPayResultListener(payType, payOnLineType, json));
				break;
			case payOnLine:
				// Reset before each online pay so that the retry limit in handleQueryResult counts
				// from zero for this order.
				queryCount = 0;
				Utils.getInstances().payOnline(activity, payIndex,	payOnLineType.getValue(), orderId,getPayResultListener(payType, payOnLineType, json));
				LogUtil.logError("", "payOnLine() payOnLineType: " + payOnLineType.getValue());
				break;
			case payWobi:
				Utils.getInstances().payByWobi(this.activity, payIndex, orderId,getPayResultListener(payType,	payOnLineType, json));
				break;
			case payMonthly:
				// Monthly fees go through customCommand rather than a pay call: each supported
				// price maps to a command name, and the server order id is sent as cpKey.
				if (monthlyFeePriceType != null) {
					final JSONObject obj = new JSONObject();
					try {

						switch (monthlyFeePriceType) {
						case month_10:
							obj.put("command", "month_order_10");
							obj.put("cpKey", orderId);
							break;
						case month_18:
							obj.put("command", "month_order_18");
							obj.put("cpKey", orderId);
							break;
						case month_25:
							obj.put("command", "month_order_25");
							obj.put("cpKey", orderId);
							break;
						// An unsupported price returns before any command is sent, so the listener
						// is not called.
						default:
							LogUtil.logError("", "payMonthly() 参数有误，请检查！！！ orderPrice: " + monthlyFeePriceType.name());
							return;
						}
					} catch (JSONException e) {
					}
					LogUtil.logError("", "payMonthly() orderPrice: " + monthlyFeePriceType.name() + " obj: " + obj.toString());
					Utils.getInstances().customCommand(activity, obj.toString(), new UnipayCommandResultListener() {

						@Override
						public void CommandResult(String result) {
							try {
								JSONObject	json = new JSONObject(result);
								String resultJson = json.optString("result");
								LogUtil.logError("", "result:" + result);
								// Replies 1, 2 and 3 map to success, failure and cancel; any other
								// result value, or a reply that is not JSON, reports nothing.
								if ("1".equals(resultJson)) {
									// Uses the field, because the realPay parameter of the same
									// name shadows it. startPay set both to the same object.
									notifyPayResult(PayManager.this.payParams, PayResult.PAY_SUCC, "领取成功");
								} else if ("2".equals(resultJson)) {
									notifyPayResult(PayManager.this.payParams, PayResult.PAY_FAIL, "领取失败");
								} else if ("3".equals(resultJson)) {
									notifyPayResult(PayManager.this.payParams, PayResult.PAY_CANCEL, "取消领取");
								}
							} catch (JSONException e) {
							}
						}
					});
				} else {
					LogUtil.logError("", "payMonthly() 参数有误，请检查！！！ orderPrice is null !!! ");
				}
			}
		} else {
			
			LogUtil.logError("", "realPay() 参数为空，请检查！！！ orderid: " + orderId + "  payIndex: " + payIndex);
		}
	}

	/**
	 * Builds the Utils callback for one order: flag 1 is success, 2 is failure with the library
	 * message appended, 3 is cancel, and any other flag is reported as cancel with an
	 * unknown-result message.
	 */
	private UnipayPayResultListener getPayResultListener(final PayInfoEnum.PayType payType, final PayOnLineType payOnLineType, final JSONObject orderJson) {
		return new UnipayPayResultListener() {
			@Override
			public void PayResult(String pPaycode, int flag, int flag2,
					String pResult) {
				LogUtil.logError("", "getPayResultListener() PayResult() paycode: " + pPaycode + " flag: " + flag + " flag2: " + flag2 + " error: " + pResult);
				switch (flag) {
				case 1:
					switch (payType) {
					case payOffLine:
						notifyPayResult(PayManager.this.payParams, PayInfoEnum.PayResult.PAY_SUCC, "支付成功");
						break;
					case payOnLine:
						// For these two online types a success flag is not final: the server is
						// polled for the order's status before the listener hears anything.
						switch (payOnLineType) {
						case DaijiaoOrBaoyue:	
						case Daoju:
							scheduleQuery(orderJson);
							break;
						default:
							notifyPayResult(PayManager.this.payParams, PayInfoEnum.PayResult.PAY_SUCC, "支付请求已提交");
							break;
						}
						break;
					default:
						// Other pay types report success as soon as the library accepts the
						// request.
						notifyPayResult(PayManager.this.payParams, PayInfoEnum.PayResult.PAY_SUCC, "支付请求已提交");
						break;
					}
					break;
				case 2:
					notifyPayResult(PayManager.this.payParams,PayInfoEnum.PayResult.PAY_FAIL, "支付失败，" + pResult);
					break;
				case 3:
					notifyPayResult(PayManager.this.payParams,PayInfoEnum.PayResult.PAY_CANCEL, "支付取消");
					break;
				default:
					notifyPayResult(PayManager.this.payParams,PayInfoEnum.PayResult.PAY_CANCEL, "支付结果未知");
				}
			}
		};
	}

	// 需要传入回调
	public void queryPayOnlineResult(final GameSDKTuiDingListener listener) {
		// Reads the order id that handleQueryResult saved after the last confirmed online pay, or
		// an empty string when none was saved.
		String orderId = MyApplication.getPrefs().getString("succOrderId", "");

		final Handler queryHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 200:
					String content = (String) msg.obj;
					LogUtil.logError("", "queryPayOnlineResult() Handler 已查询到联网支付结果: " + content);
					// Only the exact reply ok maps to TuiDingSucc; every other reply, and every
					// HTTP failure, gives QueryFail.
					if(content.equals("ok")){
						listener.onQueryResult(OrderStatus.TuiDingSucc);
					}else{
						listener.onQueryResult(OrderStatus.QueryFail);
					}
					break;
				default:
					LogUtil.logError("", "queryPayOnlineResult() Handler 查询失败: " + msg.what);
					listener.onQueryResult(OrderStatus.QueryFail);
				}
			}
		};
		
		UnicomHttpTask task = new UnicomHttpTask(queryHandler);				
		// Unlike the polling request in scheduleQuery, this one also sends the device IMSI.
		task.execute(new String[] { baseUrl+ "callback/unicomclient.action",
						"?uniTransParam=" + orderId + "&imsi=" + DeviceUtil.getImsi(activity) });
	}

	// 联网支付轮询查询订单状态
	private void scheduleQuery(final JSONObject orderJson) {
		// Example with the defaults count 3 and time 20000: up to three polls run about 20, 40 and
		// 60 seconds after the success callback, because each notcheck reply schedules the next
		// poll.
		final String orderId = orderJson.optString("data");

		int queryDelayTime = orderJson.optInt("time", 20000);
		int queryTimes = orderJson.optInt("count", 3);
		LogUtil.logError("", "queryPayOnlineResult() orderId: " + orderId + "  queryDelayTime: " + queryDelayTime + "  总查询次数 queryTimes: " +  queryTimes + " 已查询次数: " +  queryCount);
		Message msg = new Message();
		msg.what = 2;
		// Message what 2 makes queryHandler open the query dialog before the delayed request.
		queryHandler.sendMessage(msg);
		queryHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Built inside the posted Runnable, so it binds to queryHandler's looper; a failed
				// request closes the dialog and reports failure without retrying.
				final Handler query = new Handler() {
					@Override
					public void handleMessage(Message msg) {
						switch (msg.what) {
						case 200:
							String content = (String) msg.obj;
							LogUtil.logError("", "queryPayOnlineResult() Handler 已查询到联网支付结果: " + content);
							handleQueryResult(orderJson, content);

							break;
						default:
							dismissQueryDialog();
							LogUtil.logError("", "queryPayOnlineResult() Handler 查询失败: " + msg.what);
							notifyPayResult(PayManager.this.payParams, PayInfoEnum.PayResult.PAY_FAIL, "支付失败");
						}
					}
				};
				UnicomHttpTask task = new UnicomHttpTask(query);
				task.execute(new String[] { baseUrl + "callback/unicomclient.action", "?uniTransParam=" + orderId });
			}
		}, queryDelayTime);
	}

	/**
	 * payResultListener is set only in startPay, so a pay must have started before any path
	 * reaches here.
	 */
	private void notifyPayResult(JSONObject payParams, PayInfoEnum.PayResult resultCode,	String retMsg) {
		PayResultInfo msg = new PayResultInfo();
		msg.retCode = resultCode;
		msg.retMsg = retMsg;
		this.payResultListener.onPayResult(payParams, msg);
		LogUtil.logError("", "notifyGameRet() payParams: " + payParams + "  resultCode: " + resultCode.name() + "  retMsg: " + retMsg);
	}

	/**
	 * Built when the PayManager is constructed, so it runs on the looper of the thread that called
	 * init; only message what 2 does anything.
	 */
	private Handler queryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				showQueryDialog(activity);
				break;
			default:
				break;
			}
		}
	};

	protected void showQueryDialog(Context c) {

		// scheduleQuery asks for the dialog before every poll, and this null check lets only the
		// first request create one.
		if (queryDialog == null) {
			queryDialog = ProgressDialog.show(c, "提示","查询支付结果中...");
			// Not cancellable, so the user cannot close it while a poll is pending; only
			// dismissQueryDialog removes it.
			queryDialog.setCancelable(false);
		}
	}

	protected void dismissQueryDialog() {
		try {
			if (queryDialog != null && queryDialog.isShowing()) {
				queryDialog.dismiss();
				// Cleared so that the first poll of the next online pay creates a new dialog.
				queryDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleQueryResult(final JSONObject order, String content) {
		// Uses the same default as scheduleQuery, so the retry limit matches the count the polls
		// were scheduled with.
		int queryTimes =  order.optInt("count", 3);
		if (content.equals("ok")) {
			dismissQueryDialog();
			notifyPayResult(PayManager.this.payParams, PayResult.PAY_SUCC, "支付成功");
			String orderId = order.optString("data");
			SharedPreferences.Editor editor = MyApplication.getPrefs().edit();
			// The paid order id is stored here, and queryPayOnlineResult later reads it back
			// under the same key.
			editor.putString("succOrderId", orderId);
			editor.commit();
		} else if (content.equals("notcheck")) {
			// With count 3, three notcheck replies raise queryCount to 1, 2 and 3; the first two
			// schedule another poll and the third fails the pay.
			++queryCount;
			if (queryCount < queryTimes) {
				scheduleQuery(order);
			} else {
				dismissQueryDialog();
				notifyPayResult(payParams, PayResult.PAY_FAIL, "支付失败");
			}
		} else {
			dismissQueryDialog();
			notifyPayResult(payParams, PayResult.PAY_FAIL, "支付失败");
		}
	}

}
