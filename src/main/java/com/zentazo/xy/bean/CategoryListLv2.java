package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * The categories of each reader group, each with its minor categories.
 */
public class CategoryListLv2 extends Base {

    public List<MaleBean> male;
    public List<MaleBean> female;
    public List<MaleBean> press;

    public static class MaleBean {
        public String major;
        public List<String> mins;
    }
}
