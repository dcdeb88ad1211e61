/*
 * Response whose data reuses LoginResp.Token, holding one token string.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class RegisterResp extends BaseResp {

    public LoginResp.Token data;
}
