/*
 * Serializable base whose only state is a public boolean flag, false until set.
 */
package com.zentazo.xy.bean.base;

import java.io.Serializable;

public class Base implements Serializable {
    public boolean ok;
}
