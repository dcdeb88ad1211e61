/*
 * Extends Base, so it carries the ok flag rather than code and msg, plus users with string id,
 * avatar, nickname and int counts.
 */
package com.zentazo.xy.bean.user;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * 关注列表
 */
public class Following extends Base {

    public List<FollowingsBean> followings;

    public static class FollowingsBean {

        public String _id;
        public String avatar;
        public String nickname;
        public int followers;
        public int followings;
        public int tweets;
    }
}
