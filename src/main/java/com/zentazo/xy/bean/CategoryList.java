/*
 * Categories split into male, female and press lists, each entry a name with its book count.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class CategoryList extends Base {

    public List<MaleBean> male;
    public List<MaleBean> female;
    public List<MaleBean> press;

    public static class MaleBean {
        public String name;
        public int bookCount;
    }
}
