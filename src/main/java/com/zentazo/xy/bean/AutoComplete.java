/*
 * Holds a response's keywords as a plain list of strings.
 */
package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

public class AutoComplete extends Base {
    public List<String> keywords;
}
