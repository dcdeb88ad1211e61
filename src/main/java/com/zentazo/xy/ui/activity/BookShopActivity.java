/*
 * Runs the book store screen: a toolbar with search and category entries above a swipeable pager
 * of channel tabs whose titles are drawn by a MagicIndicator. configViews wires the pager and
 * indicator to the shared mDataList and mTabContents lists, attaches the presenter and calls
 * getTabs. The presenter answers through showTabs, which refills both lists and notifies both
 * adapters. A failed request sets tabsFailed so that onResume asks again, and dispatchKeyEvent
 * turns the back key into a press-twice-to-exit gesture.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelListResp;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.contract.BookShopContract;
import com.zentazo.xy.ui.fragment.ChannelFragment;
import com.zentazo.xy.ui.presenter.BookShopPresenter;
import com.zentazo.xy.utils.ToastUtils;
import com.zentazo.xy.view.magicindicator.titles.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 书城
 */
public class BookShopActivity extends BaseActivity implements BookShopContract.View
{
    /**
     * Filled by BookShopActivity$$ViewBinder, which assigns the field directly, so it cannot be
     * private.
     */
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Kept index-aligned with mDataList: page i holds the fragment for channel i, both built in
     * showTabs.
     */
    private List<Fragment> mTabContents;
    private List<ChannelListResp.Channel> mDataList;
    private FragmentPagerAdapter mAdapter;

    /**
     * Milliseconds allowed between two back presses for the second one to close the screen.
     */
    private static final int BACK_PRESSED_INTERVAL = 2000;
    /**
     * Starts at 0, so the first back press is always far outside the window and only shows the
     * hint.
     */
    private long currentBackPressedTime = 0;

    @Inject
    BookShopPresenter mPresenter;

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        ButterKnife.unbind(this);

        // Null when injection never ran, so the check keeps teardown from throwing.
        if (mPresenter != null)
        {
            mPresenter.detachView();
        }
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_bookshop;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent)
    {
        // Builds the book component on top of the app component and fills this activity's @Inject
        // fields, including mPresenter.
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar()
    {
        mCommonToolbar.setTitle("");

        View toolbarView = LayoutInflater.from(this).inflate(R.layout.toolbar_search_view, null, false);
        // The view was inflated with no parent, so its width is set here. This is the toolbar's
        // own params object, so the toolbar's width becomes MATCH_PARENT too, and that same object
        // is given to the custom view.
        ViewGroup.LayoutParams layoutParams = mCommonToolbar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        toolbarView.setLayoutParams(layoutParams);

        mCommonToolbar.addView(toolbarView);

        FrameLayout toSearchFrameLayout = (FrameLayout) toolbarView.findViewById(R.id.toSearch);
        toSearchFrameLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SearchBookActivity.startActivity(BookShopActivity.this, "");
            }
        });

        LinearLayout toCategoryLinearLayout = (LinearLayout) toolbarView.findViewById(R.id.toCategory);
        toCategoryLinearLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CategoryActivity.startActivity(BookShopActivity.this);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void initDatas()
    {
        // Both lists are created once and afterwards only cleared and refilled, because the
        // adapters built in configViews read these same instances. configViews therefore needs
        // them to exist before it runs.
        mTabContents = new ArrayList<Fragment>();
        mDataList = new ArrayList<>();
    }

    /**
     * Kept as a field so showTabs can tell it to rebuild its titles.
     */
    private CommonNavigator commonNavigator;

    @Override
    public void configViews()
    {
        // 隐藏内容区的第二个子视图
        View view = findViewById(android.R.id.content);
        // Only acts when the content view is a FrameLayout with at least two children; otherwise
        // nothing is hidden.
        if (view != null && view instanceof FrameLayout)
        {
            FrameLayout frameLayout = (FrameLayout) view;
            if (frameLayout.getChildCount() > 1)
                frameLayout.getChildAt(1).setVisibility(View.GONE);
        }

        // 设置adapter
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                return mTabContents.get(position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(mDataList.size());

        // 设置MagicIndicator
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Title count and text come from mDataList, which is in the same order as the pages, so
        // title i and page i stay paired.
        commonNavigator.setAdapter(new CommonNavigatorAdapter()
        {

            @Override
            public int getCount()
            {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index)
            {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index).name);
                simplePagerTitleView.setNormalColor(Color.parseColor("#7b7b7b"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#b216a3"));
                // index is final, so each title's listener keeps its own position; a tap on title
                // 2 moves the pager to page 2.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context)
            {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                // The 3dp radius is half the 6dp line height, so both ends of the line are fully
                // rounded.
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                // While a page is being swiped, the start and end edges of the line follow
                // different curves.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#b216a3"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links the two views so that pager scrolls and page changes move the indicator.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // Attached before getTabs so the response has a view to report to.
        mPresenter.attachView(this);

        mPresenter.getTabs();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only the key-down of back is handled. Example: a first press at time T finds a gap of T,
        // far over 2,000 ms, so it stores T, shows the hint and consumes the event. A second press
        // at T+1,500 falls inside the window and finishes the screen. A press at T+3,000 would
        // only show the hint again.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL)
            {
                currentBackPressedTime = System.currentTimeMillis();
                ToastUtils.showToast(getString(R.string.exit_tips));
                return true;
            } else
            {
                // After finish, the event still goes on to super below.
                finish();
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Set when the tab request fails; the next resume asks again.
     */
    private boolean tabsFailed;

    @Override
    protected void onResume()
    {
        super.onResume();
        // The flag is cleared before asking again, so a second failure sets it anew through
        // showError.
        if (tabsFailed)
        {
            tabsFailed = false;
            mPresenter.getTabs();
        }
    }

    @Override
    public void showError(BaseResp baseResp)
    {
        showError();
    }

    @Override
    public void showError()
    {
        // The error is shown and the request is not repeated until the screen resumes.
        tabsFailed = true;
        ToastUtils.showToast("请求失败，请重试");
    }

    @Override
    public void complete()
    {
    }

    @Override
    public void showTabs(ChannelListResp data)
    {
        // Example: a response with 3 channels leaves 3 names in mDataList and 3 ChannelFragments
        // in mTabContents, each fragment built from the matching channel's id.
        mDataList.clear();
        mDataList.addAll(data.data);
        mTabContents.clear();
        for (ChannelListResp.Channel c : data.data)
        {
            mTabContents.add(ChannelFragment.newInstance(c.id));
        }
        // Both adapters are told, because the indicator reads mDataList while the pager reads
        // mTabContents.
        commonNavigator.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }
}
