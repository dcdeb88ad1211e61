/*
 * Response carrying a list of tags, each an int id with a name.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class HotTagsResp extends BaseResp {

    public List<HotTag> data;

    public static class HotTag {

        public int id;
        public String name;
    }
}
