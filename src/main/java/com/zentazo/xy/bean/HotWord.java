/*
 * Holds a response's hot words as a plain list of strings.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class HotWord extends Base {
    public List<String> hotWords;
}
