/*
 * A book list response: its title and the books in it, each with the book's title and the comment
 * written for that book in the list.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class BookListDetail extends Base {

    public BookListBean bookList;

    public static class BookListBean {
        public String title;
        public List<BooksBean> books;

        public static class BooksBean {
            public BookBean book;
            public String comment;

            public static class BookBean {
                public String title;
            }
        }
    }
}
