/*
 * Carries one tag string, set by the constructor and still public for later change.
 */
package com.zentazo.xy.bean.support;

public class TagEvent {
    public String tag;

    public TagEvent(String tag) {
        this.tag = tag;
    }
}
