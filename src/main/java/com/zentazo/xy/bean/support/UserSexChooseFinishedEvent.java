/*
 * Stateless type; receivers can learn nothing from it but its class.
 */
package com.zentazo.xy.bean.support;

public class UserSexChooseFinishedEvent {
}
