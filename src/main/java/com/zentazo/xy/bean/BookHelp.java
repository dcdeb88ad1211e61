/*
 * Response data holding one help post's content text and its comment count under help.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

/**
 * One help post (BookHelpDetailContract).
 */
public class BookHelp extends Base {

    public HelpBean help;

    public static class HelpBean {
        public String content;
        public int commentCount;
    }
}
