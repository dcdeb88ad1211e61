/*
 * Response whose data holds a single int score.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class SignInResp extends BaseResp {

    public SignIn data;

    public static class SignIn {

        public int score;
    }
}
