/*
 * Carries a payment outcome code and message; retCode stays null until set.
 */
package zty.sdk.model;

import zty.sdk.model.em.PayInfoEnum;

public class PayResultInfo {
	public PayInfoEnum.PayResult retCode;
	public String retMsg = "";
	
}
