package com.zentazo.xy.bean;

/**
 * One source of a book's text (BookSourceContract lists them).
 */
public class BookSource {
    public String name;
    public String lastChapter;
    public int chaptersCount;
}
