/*
 * Response that adds a nested Exp holder with one int value to the base code and message.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

public class AddExpResp extends BaseResp {

    public Exp data;

    public static class Exp {

        public int exp;
    }
}
