/*
 * Response carrying a list of Feedback entries; every Feedback field, ids and date included, is a
 * String.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class FeedbackListResp extends BaseResp {

    public List<Feedback> data;

    public static class Feedback {

        public String add_date;
        public String content;
        public String mobile;
        public String id;
        public String user_id;
        public String title;

    }

    /**
     * Help is not referenced by the response itself; res_id starts at 0 while its other fields get
     * Java defaults.
     */
    public static class Help {

        public int res_id = 0;
        public int id;
        public String title;
        public String img;
        public String url;
    }
}
