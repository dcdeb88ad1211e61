/*
 * Stateless type; an instance carries nothing beyond its class.
 */
package com.zentazo.xy.bean.support;

public class RefreshCollectionListEvent {
}
