/*
 * Each review holds a title, a numeric rating and an Author, a sibling nested class that keeps
 * only the nickname.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * A book's reviews (BookDetailReviewContract).
 */
public class HotReview extends Base {

    public List<Reviews> reviews;

    public static class Reviews {
        public String title;
        public int rating;
        public Author author;
    }

    public static class Author {
        public String nickname;
    }
}
