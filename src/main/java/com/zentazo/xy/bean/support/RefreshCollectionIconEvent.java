/*
 * Empty type with no state; only its class tells receivers anything.
 */
package com.zentazo.xy.bean.support;

public class RefreshCollectionIconEvent {
}
