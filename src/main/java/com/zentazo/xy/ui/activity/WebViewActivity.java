/*
 * Shows one web page under a toolbar title, both passed in as Intent extras: startActivity writes
 * them, initToolBar reads the title, and configViews reads the url and loads it. Followed links
 * stay inside the same WebView. Back steps through the page history before it closes the screen,
 * and the WebView is destroyed along with the activity.
 */
package com.zentazo.xy.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseActivity;
import com.zentazo.xy.component.AppComponent;

/**
 * 网页：shows the page at the given url under the given title; links open in the same view.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * These extra keys are written by startActivity and read back by initToolBar and configViews.
     * Changing the key on only one side loses the value.
     */
    private static final String INTENT_URL = "url";
    private static final String INTENT_TITLE = "title";

    private WebView mWebView;

    public static void startActivity(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra(INTENT_URL, url)
                .putExtra(INTENT_TITLE, title));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle(getIntent().getStringExtra(INTENT_TITLE));
        mCommonToolbar.setNavigationIcon(R.drawable.line);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With no WebViewClient set, a followed link may be handed to another app. The plain
        // client keeps every load inside this view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_URL));
    }

    @Override
    public void onBackPressed() {
        // mWebView is assigned only in configViews, so this check covers a Back press that comes
        // before it.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
