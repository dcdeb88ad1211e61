package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * Comments of a review or help post.
 */
public class CommentList extends Base {

    public List<CommentsBean> comments;

    public static class CommentsBean {
        public String content;
        public int floor;
        public int likeCount;
    }
}
