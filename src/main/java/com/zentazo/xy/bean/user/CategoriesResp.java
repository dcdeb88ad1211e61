/*
 * Response carrying a list of categories, each able to hold its own child list.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.util.List;

public class CategoriesResp extends BaseResp {

    public List<Categories> data;

    public static class Categories {

        public String description;
        public int id;
        public String name;
        public String thumbnail;
        /**
         * Self-referencing list makes the data a tree of any depth; a leaf may have null here when
         * it is not set.
         */
        public List<Categories> list;
    }
}
