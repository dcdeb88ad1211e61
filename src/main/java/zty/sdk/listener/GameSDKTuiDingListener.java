package zty.sdk.listener;

import zty.sdk.model.em.PayInfoEnum;

/**
 * 退订的监听
 * 
 */
public interface GameSDKTuiDingListener {

	/**
	 * 退订结果
	 */
	public void onQueryResult(PayInfoEnum.OrderStatus orderStatus);
}
