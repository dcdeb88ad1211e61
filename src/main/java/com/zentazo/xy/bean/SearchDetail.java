/*
 * Search results: each book with its _id, title and author, all as strings.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class SearchDetail extends Base {

    public List<SearchBooks> books;

    public static class SearchBooks {
        public String _id;
        public String title;
        public String author;
    }
}
