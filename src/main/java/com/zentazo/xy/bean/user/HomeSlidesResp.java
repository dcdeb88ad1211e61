/*
 * Response carrying slide groups, each with status fields and a list of SlidesItem entries.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class HomeSlidesResp extends BaseResp {

    public List<Slides> data;

    public static class Slides {

        public int delete_time;
        public int id;
        public String name;
        public String remark;
        public int status;
        public List<SlidesItem> items;
    }

    public static class SlidesItem {

        public String content;
        public String description;
        public int id;
        public String image;
        /**
         * list_order is an int kept as received; nothing here sorts items by it.
         */
        public int list_order;
        /**
         * more is a plain String here, unlike the More object in ChannelResp.
         */
        public String more;
        public int slide_id;
        public int status;
        public String target;
        public String title;
        public String url;
    }
}
