package com.zentazo.xy.bean;

import com.zentazo.xy.bean.base.Base;
import com.zentazo.xy.bean.user.ChannelResp;

import java.util.List;

/**
 * The books of one ranking, in ranking order, or of one category (SubCategoryFragmentContract).
 */
public class BooksByCats extends Base {

    public List<ChannelResp.ChannelBook> books;
}
