package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;

import java.util.List;

/**
 * The rankings the backend offers, in its order; the books of one come from its id.
 */
public class RankingList extends Base {

    public List<Rank> ranks;

    public static class Rank {
        public String id;
        public String title;
    }
}
