/*
 * Response whose data is one ChannelResp.ChannelBook, so id-based equality applies to it.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class BookInfoResp extends BaseResp {
    public ChannelResp.ChannelBook data;
}
