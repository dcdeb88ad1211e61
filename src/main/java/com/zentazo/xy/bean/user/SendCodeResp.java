/*
 * Adds nothing to BaseResp, so callers can read only its code and message.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class SendCodeResp extends BaseResp {

}
