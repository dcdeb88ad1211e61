/*
 * Response whose TopData groups two ChannelBook lists, one named top and one plain list.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class ChannelListByTypeResp extends BaseResp {

    public TopData data;

    public static class TopData {
        public List<ChannelResp.ChannelBook> list;
        public List<ChannelResp.ChannelBook> top;
    }
}
