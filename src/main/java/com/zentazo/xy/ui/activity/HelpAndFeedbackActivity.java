/*
 * Shows a tabbed help screen with three panels: a grid of help topics, a feedback form, and the
 * user's earlier feedback. initDatas builds the tab titles, a pager adapter of placeholder
 * fragments and the help entries from string resources. configViews then links the tab indicator
 * to the pager, sets up both lists, attaches the presenter and requests the feedback list, so it
 * depends on initDatas having run first. Tapping a tab switches which panel is visible. Submitting
 * the form checks three fields before calling the presenter, and addOk reloads the list, which
 * showFeedbackList refills in place.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.FeedbackListResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.adapter.FeedbackListAdapter;
import com.zentazo.xy.ui.adapter.HelpAdapter;
import com.zentazo.xy.ui.contract.FeedbackListContract;
import com.zentazo.xy.ui.fragment.NullFragment;
import com.zentazo.xy.ui.presenter.FeedbackPresenter;
import com.zentazo.xy.utils.ToastUtils;
import com.zentazo.xy.view.SupportDividerItemDecoration;
import com.zentazo.xy.view.SupportGridItemDecoration;
import com.zentazo.xy.view.magicindicator.titles.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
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

public class HelpAndFeedbackActivity extends BaseActivity implements FeedbackListContract.View{
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    @Bind(R.id.rvHelp)
    RecyclerView rvHelp;
    @Bind(R.id.llFeedback)
    LinearLayout llFeedback;
    @Bind(R.id.rvMyFeedback)
    RecyclerView rvMyFeedback;

    @Bind(R.id.etTitle)
    EditText etTitle;
    @Bind(R.id.etContent)
    EditText etContent;
    @Bind(R.id.etMobile)
    EditText etMobile;
    @Bind(R.id.btSubmit)
    Button btSubmit;

    private HelpAdapter mHelpAdapter;
    private FeedbackListAdapter mFeedbackListAdapter;
    /**
     * showFeedbackList clears and refills this same list object rather than assigning a new one,
     * then notifies the adapter it was given to.
     */
    private List<FeedbackListResp.Feedback> mFeedbackList = new ArrayList<FeedbackListResp.Feedback>();
    /**
     * Filled once in initDatas, one entry per help category, and handed to HelpAdapter in
     * configViews.
     */
    private List<FeedbackListResp.Help> mHelpList = new ArrayList<FeedbackListResp.Help>();

    /**
     * Pager whose pages are empty placeholders; it exists so the indicator has page positions to
     * track.
     */
    private FragmentPagerAdapter mAdapter;
    /**
     * Tab titles; their count sets both the pager page count and the indicator tab count, so the
     * two always match.
     */
    private List<String> mDataList;

    /**
     * Filled by the injection in setupActivityComponent; it is null before that, which is why
     * onDestroy checks it.
     */
    @Inject
    FeedbackPresenter mPresenter;

    /**
     * Starts the screen with no extras, since everything it shows is built from resources or
     * fetched by the presenter.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HelpAndFeedbackActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_feedback;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Performs the field injection that supplies mPresenter.
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("帮助和反馈");
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {
        // iconList and urlList run parallel to bookshop_help_cate, so entry i belongs to
        // category i. The loop below indexes them by category count, so that array must have no
        // more than two entries or get(i) throws IndexOutOfBoundsException.
        List<Integer> iconList = new ArrayList<Integer>();
        iconList.add(R.drawable.vip);
        iconList.add(R.drawable.checkin);

        List<String> urlList = new ArrayList<String>();
        urlList.add("https://api.readerapp.example/vip/detail.php");
        urlList.add("https://api.readerapp.example/signin/index.php");

        mDataList = Arrays.asList(getResources().getStringArray(R.array.bookshop_help_tabs));

        // getItem makes a fresh NullFragment whenever the fragment manager has none for a
        // position, and getCount reads mDataList, so the pager has one page per tab title.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return new NullFragment();
            }
        };

        List<String> help_cates = Arrays.asList(getResources().getStringArray(R.array.bookshop_help_cate));
        // Builds one Help per category, using the loop index as its id and as the index into the
        // icon and URL lists. With two categories, entry 0 gets the vip icon and the first URL,
        // and entry 1 gets the checkin icon and the second URL. img is left empty.
        for (int i = 0; i < help_cates.size(); i++) {
            FeedbackListResp.Help help = new FeedbackListResp.Help();
            help.id = i;
            help.title = help_cates.get(i);
            help.img = "";
            help.res_id = iconList.get(i);
            help.url = urlList.get(i);
            mHelpList.add(help);
        }
    }

    @Override
    public void configViews() {
        rvHelp.setVisibility(View.VISIBLE);
        llFeedback.setVisibility(View.GONE);
        rvMyFeedback.setVisibility(View.GONE);

        mViewPager.setAdapter(mAdapter);
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width; since getTitleWeight returns 1.0
        // for every index, each tab gets an equal share.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs instead of an exception.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#7b7b7b"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#b216a3"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Index 0 shows the help grid, index 1 the feedback form, and every higher
                        // index the past-feedback list; with three tabs, tapping the third shows
                        // rvMyFeedback. The panels change only in this handler; a page change that
                        // starts in the pager moves the indicator through ViewPagerHelper but
                        // leaves them as they are.
                        if (index == 0) {
                            rvHelp.setVisibility(View.VISIBLE);
                            llFeedback.setVisibility(View.GONE);
                            rvMyFeedback.setVisibility(View.GONE);
                        } else if (index == 1) {
                            rvHelp.setVisibility(View.GONE);
                            llFeedback.setVisibility(View.VISIBLE);
                            rvMyFeedback.setVisibility(View.GONE);
                        } else {
                            rvHelp.setVisibility(View.GONE);
                            llFeedback.setVisibility(View.GONE);
                            rvMyFeedback.setVisibility(View.VISIBLE);
                        }
                        // Moving the pager makes ViewPagerHelper move the indicator highlight to
                        // the tapped tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The line is drawn 3dp tall and 10dp wide, converted to pixels for the screen
                // density.
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                // The line's leading and trailing edges follow different curves while it slides
                // between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
                indicator.setColors(Color.parseColor("#b216a3"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlight
        // follows the current page.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        rvHelp.setHasFixedSize(true);
        // Help topics are laid out three per row.
        rvHelp.setLayoutManager(new GridLayoutManager(this, 3));
        rvHelp.addItemDecoration(new SupportGridItemDecoration(this));

        rvMyFeedback.setLayoutManager(new LinearLayoutManager(this));
        rvMyFeedback.addItemDecoration(new SupportDividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mHelpAdapter = new HelpAdapter(mContext, mHelpList, new HelpClickListener());
        mFeedbackListAdapter = new FeedbackListAdapter(mContext, mFeedbackList, new FeedbackClickListener());

        rvHelp.setAdapter(mHelpAdapter);
        rvMyFeedback.setAdapter(mFeedbackListAdapter);

        // The view must be attached before getFeedbackList so the presenter has a target for
        // showFeedbackList.
        mPresenter.attachView(this);
        mPresenter.getFeedbackList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops this screen from the presenter and stops its pending requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @OnClick(R.id.btSubmit)
    public void onClickSubmit() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        String mobile = etMobile.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入内容");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入联系电话");
            return;
        }
        mPresenter.addFeedback(title, content, mobile);
    }

    @Override
    public void showError(BaseResp resp) {
        ToastUtils.showToast(resp.msg);
    }

    @Override
    public void showError() {
        ToastUtils.showToast("提交失败");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showFeedbackList(FeedbackListResp data) {
        mFeedbackList.clear();
        mFeedbackList.addAll(data.data);
        mFeedbackListAdapter.notifyDataSetChanged();
    }

    @Override
    public void addOk() {
        mPresenter.getFeedbackList();
        ToastUtils.showToast("提交成功");
    }

    /**
     * Without a token, opens the login screen. With one, opens the topic's page with the token
     * appended as the query, so a URL U and token abc give U?token=abc. The entries built in
     * initDatas have no query string, so "?" starts it.
     */
    class HelpClickListener implements OnRvItemClickListener<FeedbackListResp.Help> {
        @Override
        public void onItemClick(View view, int position, FeedbackListResp.Help data) {
            if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                LoginActivity.startActivity(HelpAndFeedbackActivity.this);
            } else {
                WebViewActivity.startActivity(HelpAndFeedbackActivity.this, data.url + "?token=" + UserManager.getInstance().getToken(), data.title);
            }
        }
    }

    /**
     * Tapping an earlier feedback entry has no effect.
     */
    class FeedbackClickListener implements OnRvItemClickListener<FeedbackListResp.Feedback> {
        @Override
        public void onItemClick(View view, int position, FeedbackListResp.Feedback data) {

        }
    }

}
