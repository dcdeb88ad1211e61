package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.manager.UserManager;
import com.zentazo.xy.ui.activity.HelpAndFeedbackActivity;
import com.zentazo.xy.ui.activity.LoginActivity;
import com.zentazo.xy.ui.activity.WebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Help and feedback: the help grid, the feedback form and the user's own feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountHelpTest {

    @BeforeClass
    public static void startBackend() {
        TestHelper.backend();
    }

    /** The TextView under root that shows exactly this text. */
    private static View withText(View root, String text) {
        // Searches depth-first in child order and returns the first match, or null when none
        // matches; contentEquals compares the characters, so a styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void helpGridOpensItsPageWithTheTokenOrLoginWithoutOne() {
        HelpAndFeedbackActivity a = Robolectric.setupActivity(HelpAndFeedbackActivity.class);
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.rvHelp);
        assertEquals("VIP说明\n签到说明\n", texts(grid));
        // The second cell, 签到说明; with no token stored yet, its tap starts LoginActivity instead of
        // the page.
        click(grid.getChildAt(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        TestHelper.login();
        click(grid.getChildAt(1));
        // The login intent was already taken off the queue by the earlier check, so this one is
        // the page opened by the second tap.
        Intent page = shadowOf(a).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("签到说明", ((Toolbar) web.findViewById(R.id.common_toolbar)).getTitle());
        assertEquals("https://api.readerapp.example/signin/index.php?token=" + UserManager.getInstance().getToken(),
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void feedbackFormChecksItsFieldsAndASubmitShowsUnderMyFeedback() {
        // A fresh user, so the feedback list later holds only this one entry and can be compared
        // exactly.
        TestHelper.login();
        HelpAndFeedbackActivity a = Robolectric.setupActivity(HelpAndFeedbackActivity.class);
        View indicator = a.findViewById(R.id.magic_indicator);
        click(withText(indicator, "意见反馈"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.llFeedback).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rvHelp).getVisibility());

        View submit = a.findViewById(R.id.btSubmit);
        // Each tap with a field missing names the first empty one, checked in the order title,
        // content, phone.
        click(submit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etTitle)).setText("章节错字");
        click(submit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etContent)).setText("第二章有错字");
        click(submit);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.etMobile)).setText("13800000000");
        click(submit);
        // The success toast comes only after the server answers, so the looper is idled until it
        // appears.
        idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        click(withText(indicator, "我的反馈"));
        RecyclerView mine = (RecyclerView) a.findViewById(R.id.rvMyFeedback);
        // The title, content and phone of the entry just sent, one per line, as texts() reads them
        // in layout order.
        idleUntil(() -> texts(mine).equals("章节错字\n第二章有错字\n13800000000\n"));
    }
}
