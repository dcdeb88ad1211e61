/*
 * Response carrying a list of orders, each with dates, a price kept as a String, and a nested
 * Payment.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class OrderListResp extends BaseResp {

    public List<OrderInfo> data;

    public static class OrderInfo {

        public String add_date;
        public int buy_type;
        public String flag;
        public int buy_id;
        public int id;
        public String name;
        public String price;
        public String orderNum;
        public String pay_date;
        public Payment payment;

    }

    public static class Payment {

        public int id;
        public String name;
        public String icon;
        /**
         * auto is a String here, while ConfigResp.PayType holds it as an int.
         */
        public String auto;

    }
}
