/*
 * Response carrying a list of Channel entries; the id here is a String, not an int as in several
 * other types.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class ChannelListResp extends BaseResp {

    public List<Channel> data;

    public static class Channel {
        /**
         * id
         */
        public String id;

        /**
         * 频道名
         */
        public String name;
    }
}
