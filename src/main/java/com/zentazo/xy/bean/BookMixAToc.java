package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * A book's table of contents from the old call (ReadOldActivity, the shelf sync, the old download).
 */
public class BookMixAToc extends Base {

    public mixToc mixToc;

    public static class mixToc {
        public String book;
        public String updated;
        public List<Chapters> chapters;

        /**
         * link addresses the chapter for the old chapter call (ChapterRead).
         */
        public static class Chapters {
            public String title;
            public String link;
        }
    }
}
