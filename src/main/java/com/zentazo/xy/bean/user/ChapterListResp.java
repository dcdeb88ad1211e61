package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * A book's chapter list (ChannelBook.chapter, BookShelfContract, BookReadContract).
 */
public class ChapterListResp extends BaseResp {

    public List<Chapter> data;

    /**
     * Serializable because ChannelBook, which holds a list of these, is.
     */
    public static class Chapter implements Serializable {

        public int id;
        public String title;
    }
}
