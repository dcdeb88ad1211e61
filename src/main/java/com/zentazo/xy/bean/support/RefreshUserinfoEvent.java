/*
 * Empty type with no fields; its class alone is the whole message.
 */
package com.zentazo.xy.bean.support;

public class RefreshUserinfoEvent {
}
