/*
 * Groups the payment enums used by the SDK: monthly fee tiers, payment types, callback results,
 * order status and online payment kinds.
 */
package zty.sdk.model.em;

public class PayInfoEnum {
	
	public enum MonthlyFeeType {
		month_10, month_18, month_25,
	}
	
	/**
	 * 支付类型
	 */
	public enum PayType {
		payOffLine, payOnLine, payWobi, payMonthly,
	}        
	
	/**
	 * 支付回调结果
	 */
	public enum PayResult {
		PAY_SUCC, PAY_FAIL, PAY_CANCEL,
	}
	
	/**
	 * 订单状态
	 */
	public enum OrderStatus {
		Querying      ("0"),  // 查询中
		QueryFail     ("1"),  // 查询失败
		PaySucc 	  ("2"),  // 查询成功 
		TuiDingSucc   ("3"),  // 退订成功
		;
		/**
		 * Each constant's string code, "0" to "3" in declaration order, is returned by getValue.
		 */
		private String value;
		OrderStatus(String value) {
			this.value = value;
		}
		public final String getValue() {
			return value;
		}
	}
	
	/**
	 * 用户线上支付状态
	 */
	public enum PayOnLineType {
		Daoju                 ("0"),  // 道具支付
		DaijiaoOrBaoyue       ("1"),  // 代缴费/包月支付
		TuiDing               ("2"),  // 退订
		;
		/**
		 * Each constant's string code, "0" to "2" in declaration order, is returned by getValue.
		 */
		private String value;
		PayOnLineType(String value) {
			this.value = value;
		}
		public final String getValue() {
			return value;
		}
	}
}
