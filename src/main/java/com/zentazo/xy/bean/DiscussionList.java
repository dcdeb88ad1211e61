package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * Discussion posts of a block or of a book.
 */
public class DiscussionList extends Base {

    public List<PostsBean> posts;

    public static class PostsBean {
        public String title;
        public int commentCount;
    }
}
