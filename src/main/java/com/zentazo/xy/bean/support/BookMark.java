/*
 * Serializable holder of a chapter number, start and end positions, a title, and a description
 * that starts empty rather than null.
 */
package com.zentazo.xy.bean.support;

import java.io.Serializable;

public class BookMark implements Serializable{
    public String desc = "";
    public int chapter, startPos, endPos;
    public String title;
}
