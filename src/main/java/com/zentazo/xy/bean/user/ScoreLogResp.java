/*
 * Response carrying a list of score log entries; each ScoreLog is Serializable and keeps its
 * creation time as a String.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.BaseResp;

import java.io.Serializable;
import java.util.List;

public class ScoreLogResp extends BaseResp {

    public List<ScoreLog> data;

    public static class ScoreLog implements Serializable {

        public int id;
        public int type;
        public int score;
        public int user_id;
        public String action;
        public String create_time;


    }
}
