/*
 * Response whose data is a list of ChannelResp.ChannelBook results.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class SearchResp extends BaseResp {


    public List<ChannelResp.ChannelBook> data;

}
