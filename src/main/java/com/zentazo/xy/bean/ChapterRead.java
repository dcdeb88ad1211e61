package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

/**
 * One chapter's text from the old call.
 */
public class ChapterRead extends Base {

    public Chapter chapter;

    public static class Chapter {
        public String title;
        public String body;
        public int is_vip;
    }
}
