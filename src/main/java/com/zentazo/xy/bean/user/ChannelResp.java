/*
 * Response model for a channel page, where ChannelInfo bundles tagged book groups, a flat book
 * list, slides, top entries and icons. ChannelBook is the book record reused by many other
 * responses here and nests chapters, sub-books and a More holder. Its equality and hashing use
 * only id.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.io.Serializable;
import java.util.List;

public class ChannelResp extends BaseResp {
    public ChannelInfo data;

    public static class ChannelInfo {
        public List<ChannelBooks> book;
        public List<ChannelBook> list;
        public List<Slide> slides;
        public List<Top> top;
        public List<Icon> icon;
    }

    public static class Icon{

        public int id;
        public String name;
        public String icon;
    }

    public static class Top {
        public String title;
        public String desc;
        public String action_k;
        public String action_v;
        public ChannelBook list;
    }

    public static class Slide {
        public String image;
        public String title;
        public String action_k;
        public String action_v;
        public String url;
    }

    /**
     * Named group: tag_name labels the ChannelBook list held in data.
     */
    public static class ChannelBooks {
        public int id;
        public String tag_name;
        public List<ChannelBook> data;
    }

    public static class ChannelBook implements Serializable {

        public String id;
        public String post_title;
        public String img;
        public String post_excerpt;
        public int is_vip;
        public String update_time;
        public String post_content;
        public String post_source;
        public String lastChapter;
        public int is_top = 0;
        public More more;
        public String category;
        public String recommended;
        /**
         * These fields start as empty strings, zero or false, so they are non-null even when never
         * set, unlike the fields above.
         */
        public String updated = "";
        public String recentReadingTime = "";
        public String path = "";
        public String writer = "";
        public int wordCount = 0;
        public String read_from = "";
        public boolean isFromSD = false;

        public List<ChannelBook> books;

        public List<ChapterListResp.Chapter> chapter;

        public boolean isSeleted = false;
        public boolean showCheckBox = false;

        /**
         * For example is_top 1 or 3 gives true; 0 or any negative value gives false.
         */
        public boolean isTop(){
            return is_top > 0;
        }


        /**
         * Two books with id "42" but different titles are equal. Null or any other type falls to
         * Object.equals and yields false. id must be non-null, or this throws
         * NullPointerException.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj instanceof ChannelBook){
                ChannelBook bean = (ChannelBook) obj;
                return id.equals(bean.id);
            }
            return super.equals(obj);
        }

        /**
         * Matches equals because both use only id; a null id throws NullPointerException here too.
         */
        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    /**
     * Serializable so that a ChannelBook holding one can itself be serialized.
     */
    public static class More implements Serializable {
        public String thumbnail;
        public String template;
    }

    /**
     * Uses an int id, unlike ChannelBook's String id, and is not Serializable.
     */
    public static class TopBook {
        public int id;
        public String img;
        public String name;
        public String read_from = "";

    }

}
