/*
 * Response holding a list of article groups, each with its own list of Post entries.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class TagArticlesResp extends BaseResp {

    public List<ArticlesList> data;

    public static class ArticlesList {
        public List<Post> list;
    }

    /**
     * Post and More resemble ChannelResp types but are separate, non-Serializable types;
     * recommended is an int here and a String in ChannelBook.
     */
    public static class Post {

        public String post_source;
        public More more;
        public int is_top;
        public String post_title;
        public String post_excerpt;
        public String published_time;
        public int is_vip;
        public int recommended;
    }

    public static class More {

        public String thumbnail;
        public String template;
    }
}
