package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class BookHelpList extends Base {

    public List<HelpsBean> helps;

    public static class HelpsBean {
        public AuthorBean author;
        public String title;
        public int commentCount;
        /**
         * "hot", "distillate" or another state, which shows the post time instead.
         */
        public String state;
        public String created;

        public static class AuthorBean {
            public String avatar;
            public int lv;
        }
    }
}
