/*
 * Response carrying one chapter: content, description, int id and vip flag, title, and the post id
 * as a String.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class ChapterInfoResp extends BaseResp {

    public ChapterInfo data;

    public static class ChapterInfo {

        public String content;
        public String description;
        public int id;
        public int is_vip;
        public String title;
        public String post_id;
    }
}
