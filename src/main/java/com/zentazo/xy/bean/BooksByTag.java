package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * Books of a tag (BooksByTagContract) or of one writer (SearchByAuthorContract).
 */
public class BooksByTag extends Base {

    public List<TagBook> books;

    public static class TagBook {
        public String _id;
        public String title;
        public String author;
        public String majorCate;
    }
}
