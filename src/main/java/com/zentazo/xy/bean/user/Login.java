/*
 * Result extending Base, so it carries the ok flag plus a token string and a nested user record.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.Base;

/**
 * 登录
 */
public class Login extends Base {

    public String token;
    public UserBean user;

    public static class UserBean {

        public String _id;
        public String nickname;
        public String avatar;
        public int exp;
        public int lv;
        public String gender;
        public String type;

        /**
         * Lists all seven fields, quoting the string ones; a user with _id "a1" and lv 3 prints
         * UserBean{_id='a1', ..., lv=3, ...}, and a null string prints as 'null'.
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "_id='" + _id + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", exp=" + exp +
                    ", lv=" + lv +
                    ", gender='" + gender + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
