/*
 * Response whose data is a list of ChannelResp.ChannelBook entries.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class TypeListResp extends BaseResp {

    public List<ChannelResp.ChannelBook> data;
}
