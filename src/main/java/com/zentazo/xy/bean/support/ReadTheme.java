/*
 * Mutable holder of one int theme value, zero until assigned.
 */
package com.zentazo.xy.bean.support;

public class ReadTheme {
    public int theme;
}
