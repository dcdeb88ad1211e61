/*
 * Response carrying one user profile with account, contact, sign-in, VIP and level fields.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class UserinfoResp extends BaseResp {

    public Userinfo data;

    public static class Userinfo {
        public String user_login;
        public String user_nickname;
        public String user_email;
        public String user_url;
        public String user_activation_key;
        public String user_status;
        public String user_type;
        public String create_time;
        public String last_login_time;
        public String last_login_ip;
        public String mobile;
        public String desc;
        /**
         * is_signin is an int, while coin and score below are Strings, so callers must parse them
         * before doing arithmetic.
         */
        public int is_signin;
        public String coin;
        public String score;
        public String expire_time;
        public String birthday;
        public String sex;
        public String avatar;
        public String signature;
        /**
         * is_vip and exp start at 0 explicitly; the other ints also default to 0, but the strings
         * default to null.
         */
        public int is_vip = 0;
        public int explv;
        public String endIcon;
        public String startIcon;
        public String vipIcon;
        public int vip_type;
        /**
         * startExp and endExp are plain ints; nothing here checks that exp lies between them.
         */
        public int startExp;
        public int endExp;
        public int minAll;
        public int minWeek;
        public int exp = 0;
    }
}
