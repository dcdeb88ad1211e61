/*
 * Response whose data is an Order made only of String fields: identifiers, a nonce, a signature, a
 * timestamp and channel codes. Even the timestamp is kept as a String, so callers must parse it
 * themselves.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class BuyOrderResp extends BaseResp {

    public Order data;

    public static class Order {

        public String appId;
        public String mch_id;
        public String noncestr;
        public String orderNum;
        public String prepayid;
        public String sign;
        public String timestamp;
        public String uniChannelId;
        public String uniPayCode;
        public String uniPayIndex;
    }
}
