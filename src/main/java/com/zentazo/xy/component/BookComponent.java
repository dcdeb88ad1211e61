/*
 * Declares one inject method per screen type; each takes the screen and fills its @Inject members,
 * such as the presenter. Dagger needs a method for each concrete class, because injecting through
 * a supertype fills only the supertype's fields. A new screen with an injected presenter therefore
 * needs its own method here, or its presenter stays null, which BaseRVFragment.attachView then
 * skips.
 */
package com.zentazo.xy.component;

import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.BookList2Activity;
import com.zentazo.xy.ui.activity.BookListActivity;
import com.zentazo.xy.ui.activity.BookShelfActivity;
import com.zentazo.xy.ui.activity.BookShopActivity;
import com.zentazo.xy.ui.activity.BookSourceActivity;
import com.zentazo.xy.ui.activity.BooksByTagActivity;
import com.zentazo.xy.ui.activity.CategoryActivity;
import com.zentazo.xy.ui.activity.ChannelActivity;
import com.zentazo.xy.ui.activity.CheckInActivity;
import com.zentazo.xy.ui.activity.ConsumeActivity;
import com.zentazo.xy.ui.activity.FindpassActivity;
import com.zentazo.xy.ui.activity.HelpAndFeedbackActivity;
import com.zentazo.xy.ui.activity.LoginActivity;
import com.zentazo.xy.ui.activity.PayActivity;
import com.zentazo.xy.ui.activity.ReadActivity;
import com.zentazo.xy.ui.activity.ReadOldActivity;
import com.zentazo.xy.ui.activity.RegActivity;
import com.zentazo.xy.ui.activity.ScoreLogActivity;
import com.zentazo.xy.ui.activity.SearchActivity;
import com.zentazo.xy.ui.activity.SearchBookActivity;
import com.zentazo.xy.ui.activity.SearchByAuthorActivity;
import com.zentazo.xy.ui.activity.TopActivity;
import com.zentazo.xy.ui.activity.UserActivity;
import com.zentazo.xy.ui.activity.VipInfoActivity;
import com.zentazo.xy.ui.fragment.BookDetailDiscussionFragment;
import com.zentazo.xy.ui.fragment.BookDetailReviewFragment;
import com.zentazo.xy.ui.fragment.ChannelFragment;

/**
 * Injects the presenter of each book, reading, search, user and payment screen; built by
 * DaggerBookComponent from the AppComponent.
 */
public interface BookComponent {

    /**
     * Dagger returns the same instance it was given, so a caller can inject and keep using the
     * screen in one expression.
     */
    BookDetailActivity inject(BookDetailActivity activity);

    ReadActivity inject(ReadActivity activity);

    ReadOldActivity inject(ReadOldActivity activity);

    BookSourceActivity inject(BookSourceActivity activity);

    BooksByTagActivity inject(BooksByTagActivity activity);

    SearchActivity inject(SearchActivity activity);

    SearchBookActivity inject(SearchBookActivity activity);

    SearchByAuthorActivity inject(SearchByAuthorActivity activity);

    /**
     * Fragments go through the same component as activities; the two book detail fragments here
     * and ChannelFragment below are the only fragment types listed.
     */
    BookDetailReviewFragment inject(BookDetailReviewFragment fragment);

    BookDetailDiscussionFragment inject(BookDetailDiscussionFragment fragment);

    BookShelfActivity inject(BookShelfActivity activity);

    ChannelFragment inject(ChannelFragment fragment);

    LoginActivity inject(LoginActivity activity);

    RegActivity inject(RegActivity activity);

    UserActivity inject(UserActivity activity);

    ChannelActivity inject(ChannelActivity activity);

    BookShopActivity inject(BookShopActivity activity);

    CategoryActivity inject(CategoryActivity activity);

    BookListActivity inject(BookListActivity activity);

    BookList2Activity inject(BookList2Activity activity);

    HelpAndFeedbackActivity inject(HelpAndFeedbackActivity activity);

    ConsumeActivity inject(ConsumeActivity activity);

    VipInfoActivity inject(VipInfoActivity activity);

    PayActivity inject(PayActivity activity);

    CheckInActivity inject(CheckInActivity activity);

    FindpassActivity inject(FindpassActivity activity);

    ScoreLogActivity inject(ScoreLogActivity activity);

    TopActivity inject(TopActivity activity);
}
