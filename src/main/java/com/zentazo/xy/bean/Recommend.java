/*
 * A list of recommended books, each holding only a title and lastChapter text.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class Recommend extends Base {

    public List<RecommendBooks> books;

    public static class RecommendBooks {
        public String title;
        public String lastChapter;
    }
}
