/*
 * Response whose data holds only an order number string.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class CheckInResp extends BaseResp {

    public Order  data;

    public static class Order {
        public String orderNum;


    }
}
