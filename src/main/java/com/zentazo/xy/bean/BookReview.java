/*
 * Response data for one review: its title, content text and numeric rating, under review.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

/**
 * One review (BookReviewDetailContract).
 */
public class BookReview extends Base {

    public ReviewBean review;

    public static class ReviewBean {
        public String title;
        public String content;
        public int rating;
    }
}
