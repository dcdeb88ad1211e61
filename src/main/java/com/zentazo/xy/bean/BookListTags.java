/*
 * Each group carries a name and the tag strings that belong to it.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * The book-list tags, in groups.
 */
public class BookListTags extends Base {

    public List<DataBean> data;

    public static class DataBean {
        public String name;
        public List<String> tags;
    }
}
