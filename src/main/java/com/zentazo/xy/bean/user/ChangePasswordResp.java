/*
 * Response that adds one String data field to the base code and message.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class ChangePasswordResp extends BaseResp {

    public String data;
}
