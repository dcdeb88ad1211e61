package zty.sdk.listener;

import org.json.JSONObject;

import zty.sdk.model.PayResultInfo;

/**
 * 支付结果的常规监听
 * 
 */
public interface GameSDKPayResultListener {
	
	/**
	 * 支付结果
	 */
	public void onPayResult(JSONObject jsonObj, PayResultInfo payResult);
}
