/*
 * Response whose data wraps one token string; RegisterResp reuses the same Token type.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class LoginResp extends BaseResp {

    public Token data;

    public static class Token {

        public String token;
    }
}
