/*
 * Request holding a username, a password and three platform fields, all Strings.
 */
package com.zentazo.xy.bean.user;

public class LoginReq {

    public String password;
    public String platform_code;
    public String platform_token;
    public String platform_uid;
    public String username;

}
