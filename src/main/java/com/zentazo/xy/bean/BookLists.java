/*
 * A list of book lists, each reduced to its title and book count.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class BookLists extends Base {

    public List<BookListsBean> bookLists;

    public static class BookListsBean {
        public String title;
        public int bookCount;
    }
}
