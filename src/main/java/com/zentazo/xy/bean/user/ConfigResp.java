/*
 * Configuration response in which Config gathers a VipPage, a description, and lists of VIP types
 * and pay types. Config and all three nested types it refers to implement Serializable.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.io.Serializable;
import java.util.List;

public class ConfigResp extends BaseResp {

    public Config data;

    public static class Config implements Serializable {

        public VipPage vip_page;
        public String vip_desc;
        public List<VipType> vip_type;
        public List<PayType> pay_type;
    }

    /**
     * Has no fields, so only whether it is present or null can be read.
     */
    public static class VipPage implements Serializable {
    }

    public static class VipType implements Serializable {

        public int id;
        public String icon;
        public String name;
        /**
         * 价格
         */
        public float price;
        /**
         * Each VIP type may carry several description lines; the list is null when unset.
         */
        public List<String> desc;
    }

    public static class PayType implements Serializable {
        /**
         * 支付平台
         */
        public int id;

        /**
         * 名称
         */
        public String name;

        /**
         * 电子图标
         */
        public String icon;

        /**
         * auto is an int here, while OrderListResp.Payment keeps it as a String.
         */
        public int auto;
    }
}
