/*
 * Keeps one shared UserManager that saves and reads the login token in shared preferences under
 * one fixed key.
 */
package com.zentazo.xy.manager;

import com.zentazo.xy.utils.SharedPreferencesUtil;

public class UserManager {

    private static volatile UserManager manager;

    public static UserManager getInstance() {
        UserManager instance;
        if (manager != null) {
            instance = manager;
        } else {
            instance = new UserManager();
            manager = instance;
        }
        return instance;
    }

    public void setToken(String token){
        SharedPreferencesUtil.getInstance().putString("userLoginToken", token);
    }

    /**
     * Returns the empty-string default when no token has been saved yet.
     */
    public String getToken(){
        return SharedPreferencesUtil.getInstance().getString("userLoginToken","");
    }

}
