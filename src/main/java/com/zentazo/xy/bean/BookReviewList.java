/*
 * A list of reviews, each holding its own title and the title of the reviewed book.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class BookReviewList extends Base {

    public List<ReviewsBean> reviews;

    public static class ReviewsBean {
        public String title;
        public BookBean book;

        public static class BookBean {
            public String title;
        }
    }
}
