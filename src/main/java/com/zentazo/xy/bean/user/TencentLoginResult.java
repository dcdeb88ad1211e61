/*
 * Plain public holder for a login result: a return code, token strings, an openid, an expiry and
 * int timing counts.
 */
package com.zentazo.xy.bean.user;

public class TencentLoginResult {

    public int ret;
    public String pay_token;
    public String pf;
    public int query_authority_cost;
    public int authority_cost;
    public String openid;
    public int expires_in;
    public String pfkey;
    public String msg;
    public String access_token;
    public int login_cost;


    /**
     * Prints all eleven fields, quoting string values; ret 0 and openid "x" give
     * TencentLoginResult{ret=0, ..., openid='x', ...}, with null strings shown as 'null'.
     */
    @Override
    public String toString() {
        return "TencentLoginResult{" +
                "ret=" + ret +
                ", pay_token='" + pay_token + '\'' +
                ", pf='" + pf + '\'' +
                ", query_authority_cost=" + query_authority_cost +
                ", authority_cost=" + authority_cost +
                ", openid='" + openid + '\'' +
                ", expires_in=" + expires_in +
                ", pfkey='" + pfkey + '\'' +
                ", msg='" + msg + '\'' +
                ", access_token='" + access_token + '\'' +
                ", login_cost=" + login_cost +
                '}';
    }
}
