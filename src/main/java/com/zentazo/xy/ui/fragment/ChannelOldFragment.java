/*
 * Shows one bookshop channel: a banner of three images, nine shortcut buttons that each open
 * another activity, and four book lists, three as three-column grids and one as a vertical list.
 * newInstance stores the channel id in the arguments. configViews sets up the banner and lists,
 * attaches this fragment to the injected ChannelPresenter and asks it for that channel. The
 * presenter reports back through the ChannelContract.View methods, and showBooks empties the four
 * lists and refreshes their adapters. onDestroy detaches the presenter, closing the attach made in
 * configViews.
 */
package com.zentazo.xy.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseFragment;
import com.zentazo.xy.bean.CategoryList;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.bean.user.SearchResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.ui.activity.FreeActivity;
import com.zentazo.xy.ui.activity.RankActivity;
import com.zentazo.xy.ui.activity.ScanLocalBookActivity;
import com.zentazo.xy.ui.activity.UserInfoActivity;
import com.zentazo.xy.ui.activity.VipActivity;
import com.zentazo.xy.ui.activity.WifiBookActivity;
import com.zentazo.xy.ui.adapter.Channel2Adapter;
import com.zentazo.xy.ui.adapter.ChannelAdapter;
import com.zentazo.xy.ui.contract.ChannelContract;
import com.zentazo.xy.ui.presenter.ChannelPresenter;
import com.zwy.kutils.widget.guide.BGABanner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChannelOldFragment extends BaseFragment implements ChannelContract.View {

    /**
     * The bound fields are package-private so the binder in this package can assign them. They are
     * null before binding and after unbinding.
     */
    @Bind(R.id.banner_guide_content)
    BGABanner mBGABanner;
    @Bind(R.id.button_1)
    LinearLayout button_1;
    @Bind(R.id.button_2)
    LinearLayout button_2;
    @Bind(R.id.button_3)
    LinearLayout button_3;
    @Bind(R.id.button_4)
    LinearLayout button_4;
    @Bind(R.id.button_5)
    LinearLayout button_5;
    @Bind(R.id.big_button_1)
    LinearLayout big_button_1;
    @Bind(R.id.big_button_2)
    LinearLayout big_button_2;
    @Bind(R.id.big_button_3)
    LinearLayout big_button_3;
    @Bind(R.id.big_button_4)
    LinearLayout big_button_4;

    @Bind(R.id.rvRecommendBooks)
    RecyclerView rvRecommendBooks;
    @Bind(R.id.rvHotBooks)
    RecyclerView rvHotBooks;
    @Bind(R.id.rvDayBooks)
    RecyclerView rvDayBooks;
    @Bind(R.id.rvDayBooks2)
    RecyclerView rvDayBooks2;


    /**
     * The four lists start empty and are only ever cleared, never replaced, so a reference to one
     * of them always sees its current contents.
     */
    private List<CategoryList.MaleBean> mRecommendBooksList = new ArrayList<>();
    private List<CategoryList.MaleBean> mHotBooksList = new ArrayList<>();
    private List<CategoryList.MaleBean> mDayBooksList = new ArrayList<>();
    private List<CategoryList.MaleBean> mDay2BooksList = new ArrayList<>();

    private ChannelAdapter mRecommendBooksAdapter;
    private ChannelAdapter mHotBooksAdapter;
    private ChannelAdapter mDayBooksAdapter;
    private Channel2Adapter mDay2BooksAdapter;

    @Inject
    ChannelPresenter mPresenter;

    /**
     * The value goes under the key "channel", the same key configViews reads. For example,
     * newInstance("3") leads to getChannel("3"), while newInstance(null) stores null and
     * configViews falls back to "1".
     */
    public static ChannelOldFragment newInstance(String channel) {
        ChannelOldFragment fragment = new ChannelOldFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel", channel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        // The view built from this layout must contain all fourteen ids the binder requires, or
        // binding fails.
        return R.layout.fragment_bookshop_channel;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Left empty because configViews attaches the presenter itself, just before the request.
     */
    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // The banner always shows these three drawables in this order; they do not come from the
        // channel response.
        mBGABanner.setData(new int[]{ R.drawable.vip_1, R.drawable.vip_2, R.drawable.bg_5});
        // setHasFixedSize(true) tells each list that its own size does not depend on the adapter's
        // contents, so data changes do not force a relayout around it. With 3 spans, seven items
        // lay out as rows of 3, 3 and 1.
        rvRecommendBooks.setHasFixedSize(true);
        rvRecommendBooks.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        rvHotBooks.setHasFixedSize(true);
        rvHotBooks.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        rvDayBooks.setHasFixedSize(true);
        rvDayBooks.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        rvDayBooks2.setHasFixedSize(true);
        // The fourth section uses a single-column vertical LinearLayoutManager and a
        // Channel2Adapter, unlike the three grids.
        rvDayBooks2.setLayoutManager(new LinearLayoutManager(getActivity()));

        rvRecommendBooks.setAdapter(mRecommendBooksAdapter);
        rvHotBooks.setAdapter(mHotBooksAdapter);
        rvDayBooks.setAdapter(mDayBooksAdapter);
        rvDayBooks2.setAdapter(mDay2BooksAdapter);

        // The view is attached before the request, so results from getChannel have a view to
        // reach. The channel sent is the one given to newInstance, "1" when none was.
        mPresenter.attachView(this);
        mPresenter.getChannel(getArguments() == null ? "1" : getArguments().getString("channel", "1"));
    }

    @Override
    public void showError(BaseResp resp) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void showBooks(ChannelResp data) {
        // All four lists are cleared before any adapter is notified, so each adapter redraws from
        // the emptied contents. notifyDataSetChanged redraws every item rather than animating
        // single changes.
        mRecommendBooksList.clear();
        mHotBooksList.clear();
        mDayBooksList.clear();
        mDay2BooksList.clear();

        mRecommendBooksAdapter.notifyDataSetChanged();
        mHotBooksAdapter.notifyDataSetChanged();
        mDayBooksAdapter.notifyDataSetChanged();
        mDay2BooksAdapter.notifyDataSetChanged();
    }

    @Override
    public void showList(SearchResp data) {

    }

    @Override
    public void onDestroy() {
        // super runs first, then the presenter is detached so it stops calling back into this
        // fragment. The null check skips the detach when no presenter was injected.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * button_1 and big_button_1 both open RankActivity. button_2, button_3 and big_button_2 all
     * open UserInfoActivity. Each handler passes getActivity(), which is null if the fragment is
     * not attached.
     */
    @OnClick(R.id.button_1)
    public void onClickButton1() { RankActivity.startActivity(getActivity());}
    @OnClick(R.id.button_2)
    public void onClickButton2() { UserInfoActivity.startActivity(getActivity());}
    @OnClick(R.id.button_3)
    public void onClickButton3() { UserInfoActivity.startActivity(getActivity());}
    @OnClick(R.id.button_4)
    public void onClickButton4() { FreeActivity.startActivity(getActivity());}
    @OnClick(R.id.button_5)
    public void onClickButton5() { VipActivity.startActivity(getActivity());}

    @OnClick(R.id.big_button_1)
    public void onClickBigButton1() { RankActivity.startActivity(getActivity());}
    @OnClick(R.id.big_button_2)
    public void onClickBigButton2() { UserInfoActivity.startActivity(getActivity());}
    /**
     * ScanLocalBookActivity and WifiBookActivity are reached only from these two big buttons.
     */
    @OnClick(R.id.big_button_3)
    public void onClickBigButton3() { ScanLocalBookActivity.startActivity(getActivity());}
    @OnClick(R.id.big_button_4)
    public void onClickBigButton4() { WifiBookActivity.startActivity(getActivity());}



    /**
     * As a non-static inner class, each instance holds the enclosing fragment as well as the type
     * string given to its constructor.
     */
    class ClickListener implements OnRvItemClickListener<CategoryList.MaleBean> {
        private String type;


    public ClickListener(String type) { this.type = type;}

    /**
     * Receives the clicked view, its adapter position and the bound MaleBean for that row.
     */
    @Override
    public void onItemClick(View view, int position, final CategoryList.MaleBean data) {
        }
    }
}
