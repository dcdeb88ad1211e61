/*
 * Serializable base for most response classes here, holding an int code and a message string.
 */
package com.zentazo.xy.bean.base;

import java.io.Serializable;

public class BaseResp implements Serializable{
    public int code;
    public String msg;
}
