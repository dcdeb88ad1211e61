/*
 * Builds the three-tab home screen, where each tab runs its own activity through an Intent.
 * onCreate must assign tabHost before calling addTab, because addTab creates its specs from it and
 * keeps each tab's title view in the field for that index. The tab-change listener and
 * initTabTextTitle use those three title views to show the selected title in the pressed color and
 * the others in the normal color. Two download services start in onCreate and are cancelled and
 * stopped in onDestroy.
 */
package com.zentazo.xy.ui.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentazo.xy.R;
import com.zentazo.xy.service.DownloadBookOldService;
import com.zentazo.xy.service.DownloadBookService;

/**
 * 功能说明：
 * 主页
 */
public class MainTabActivity extends TabActivity
{

    /**
     * Static, and assigned only in onCreate; addTab reads it, so it must be set before any tab is
     * added.
     */
    static TabHost tabHost;

    private TextView tabTitle0, tabTitle1, tabTitle2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        ButterKnife.bind(this);

        tabHost = getTabHost();

        Resources res = getResources();
        String main_tab_title_1 = res.getString(R.string.main_tab_1);
        String main_tab_title_2 = res.getString(R.string.main_tab_2);
        String main_tab_title_3 = res.getString(R.string.main_tab_3);

        // The first argument is both the tab index and the choice of which title field is stored;
        // the order of these calls fixes the order of the tabs.
        addTab(0, main_tab_title_1, R.drawable.selector_tab1, BookShelfActivity.class);
        addTab(1, main_tab_title_2, R.drawable.selector_tab2, BookShopActivity.class);
        addTab(2, main_tab_title_3, R.drawable.selector_tab3, UserActivity.class);

        // Registered after the tabs are added, so it is never told about the selection of tab 0
        // made by the first addTab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
        {
            @Override
            public void onTabChanged(String tabId)
            {
                initTabTextTitle();
                // The tabId string (the tab's title) is ignored; the numeric index of the current
                // tab picks which title to highlight.
                int id = getTabHost().getCurrentTab();
                if (id == 0)
                {
                    tabTitle0.setTextColor(MainTabActivity.this.getResources().getColor(R.color.main_tab_title_pressed));
                }
                else if (id == 1)
                {
                    tabTitle1.setTextColor(MainTabActivity.this.getResources().getColor(R.color.main_tab_title_pressed));
                }
                else if (id == 2)
                {
                    tabTitle2.setTextColor(MainTabActivity.this.getResources().getColor(R.color.main_tab_title_pressed));
                }
            }
        });
        // Tab 0 is current at start, but the listener never saw that selection, so its title is
        // colored here by hand.
        tabTitle0.setTextColor(getResources().getColor(R.color.main_tab_title_pressed));

        Intent mIntent = new Intent(this, DownloadBookService.class);
        startService(mIntent);
        Intent mOldIntent = new Intent(this, DownloadBookOldService.class);
        startService(mOldIntent);

        // Hide the extra child of the content frame (the tab divider)
        View content =  tabHost.findViewById(android.R.id.content);
        if (content!=null && content instanceof FrameLayout) {
            FrameLayout contentFrame = (FrameLayout) content;
            // Only the second child is hidden; with one child or none the frame is left as it is.
            if(contentFrame.getChildCount()>1)
                contentFrame.getChildAt(1).setVisibility(View.GONE);
        }
    }

    /**
     * tagId serves both as the tab's tag and as its visible text. A type outside 0–2 still adds
     * the tab but keeps no title view, while the color code needs all three.
     */
    private void addTab(int type, String tagId, int drawableId, Class<?> classId)
    {
        Intent intent = new Intent(this, classId);
        TabHost.TabSpec spec = tabHost.newTabSpec(tagId);
        View tabIndicator = ((LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.activity_main_subtab, null);
        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.ivTabIcon);
        icon.setImageResource(drawableId);
        if (type == 0)
        {
            tabTitle0 = (TextView) tabIndicator.findViewById(R.id.ivTabTitle);
            tabTitle0.setText(tagId);
        }
        else if (type == 1)
        {
            tabTitle1 = (TextView) tabIndicator.findViewById(R.id.ivTabTitle);
            tabTitle1.setText(tagId);
        }
        else if (type == 2)
        {
            tabTitle2 = (TextView) tabIndicator.findViewById(R.id.ivTabTitle);
            tabTitle2.setText(tagId);
        }
        spec.setIndicator(tabIndicator);
        spec.setContent(intent);
        tabHost.addTab(spec);
    }

    /**
     * The listener calls this first, so only the newly current title ends up in the pressed color.
     */
    private void initTabTextTitle()
    {
        tabTitle0.setTextColor(getResources().getColor(R.color.main_tab_title_normal));
        tabTitle1.setTextColor(getResources().getColor(R.color.main_tab_title_normal));
        tabTitle2.setTextColor(getResources().getColor(R.color.main_tab_title_normal));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Each download service gets its static cancel call and is then stopped with the same kind
        // of explicit Intent that onCreate used to start it.
        DownloadBookService.cancel();
        DownloadBookOldService.cancel();
        Intent mIntent = new Intent(this, DownloadBookService.class);
        stopService(mIntent);
        Intent mOldIntent = new Intent(this, DownloadBookOldService.class);
        stopService(mOldIntent);
    }
}
