/*
 * Checks the community presenters for discussions, help posts and reviews. Each test builds a
 * presenter on the application's BookApi, gives it a view from recorder backed by the calls map,
 * and calls one or more load methods. arrived then waits for each expected view call by name and
 * hands its arguments to the asserts. postTitles and comments flatten posts and comments into
 * short strings so that a whole ordered list can be compared at once.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.recorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zentazo.xy.ReaderApplication;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.api.BookApi;
import com.zentazo.xy.bean.BookHelp;
import com.zentazo.xy.bean.BookHelpList;
import com.zentazo.xy.bean.BookReview;
import com.zentazo.xy.bean.BookReviewList;
import com.zentazo.xy.bean.CommentList;
import com.zentazo.xy.bean.DiscussionList;
import com.zentazo.xy.ui.contract.BookDiscussionContract;
import com.zentazo.xy.ui.contract.BookHelpContract;
import com.zentazo.xy.ui.contract.BookHelpDetailContract;
import com.zentazo.xy.ui.contract.BookReviewContract;
import com.zentazo.xy.ui.contract.BookReviewDetailContract;
import com.zentazo.xy.ui.contract.GirlBookDiscussionContract;
import com.zentazo.xy.ui.presenter.BookDiscussionPresenter;
import com.zentazo.xy.ui.presenter.BookHelpDetailPresenter;
import com.zentazo.xy.ui.presenter.BookHelpPresenter;
import com.zentazo.xy.ui.presenter.BookReviewDetailPresenter;
import com.zentazo.xy.ui.presenter.BookReviewPresenter;
import com.zentazo.xy.ui.presenter.GirlBookDiscussionPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The community presenters (discussions, helps, reviews and their comments) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OldCommunityPresenterTest {

    static {
        // Runs once at class load, before any presenter is built on api().
        TestHelper.backend();
    }

    /**
     * A fresh map for each test instance, mapping a view method's name to the arguments of its
     * call.
     */
    private final Map<String, Object[]> calls = new HashMap<>();

    static BookApi api() {
        return ReaderApplication.getsInstance().getAppComponent().getReaderApi();
    }

    /** The arguments of that view call, once it has arrived on the main looper. */
    private Object[] arrived(String method) {
        idleUntil(() -> calls.containsKey(method));
        return calls.get(method);
    }

    @SuppressWarnings("unchecked")
    private static List<String> postTitles(Object list) {
        List<String> titles = new ArrayList<>();
        // Casts the view argument to posts without a check; each post becomes title, slash,
        // comment count, as in "你最喜欢哪一章？/1".
        for (DiscussionList.PostsBean p : (List<DiscussionList.PostsBean>) list) titles.add(p.title + "/" + p.commentCount);
        return titles;
    }

    private static List<String> comments(CommentList list) {
        List<String> out = new ArrayList<>();
        // Joins floor, content and like count with colons, so floor 1 with 5 likes gives
        // "1:没有前传，从第一章读就好:5".
        for (CommentList.CommentsBean c : list.comments) out.add(c.floor + ":" + c.content + ":" + c.likeCount);
        return out;
    }

    @Test
    public void bookDiscussionListsABlocksPostsByCommentCountAndRefusesAnUnknownSort() {
        BookDiscussionPresenter p = new BookDiscussionPresenter(api());
        p.attachView(recorder(BookDiscussionContract.View.class, calls));
        // Block ramble, sorted by comment-count, all posts, offset 0, limit 10; the expected order
        // runs 2, 1, 0, 0 comments.
        p.getBookDisscussionList("ramble", "comment-count", "all", 0, 10);
        Object[] shown = arrived("showBookDisscussionList");
        assertEquals(List.of("灯塔守夜人到底是谁？/2", "你最喜欢哪一章？/1", "星河码头的设定讨论/0", "最近有什么好看的悬疑？/0"),
                postTitles(shown[0]));
        // The second argument of showBookDisscussionList must be true.
        assertEquals(true, shown[1]);

        // An unknown sort, votes, must end in showError; waiting on that name works because this
        // test recorded no showError earlier.
        p.getBookDisscussionList("ramble", "votes", "all", 0, 10);
        arrived("showError");
    }

    @Test
    public void girlBookDiscussionListsTheGirlsBlockNewestFirstAPageAtATime() {
        GirlBookDiscussionPresenter p = new GirlBookDiscussionPresenter(api());
        p.attachView(recorder(GirlBookDiscussionContract.View.class, calls));
        // With start 1 and limit 10 only one girl-block post is expected.
        p.getGirlBookDisscussionList("girl", "created", 1, 10);
        assertEquals(List.of("晚风与你，HE还是BE？/0"), postTitles(arrived("showGirlBookDisscussionList")[0]));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bookHelpListsHelpPostsNewestCreatedFirstLimited() {
        BookHelpPresenter p = new BookHelpPresenter(api());
        p.attachView(recorder(BookHelpContract.View.class, calls));
        // A limit of 2 caps the result at two help posts, newest created first.
        p.getBookHelpList("all", "created", 0, 2);
        List<BookHelpList.HelpsBean> helps = (List<BookHelpList.HelpsBean>) arrived("showBookHelpList")[0];
        assertEquals(2, helps.size());
        assertEquals("栀子花开的夏天有实体书吗", helps.get(0).title);
        // The state of the first help, and the comment count and author lv of the second, are
        // checked so that those fields are shown to be filled from the response.
        assertEquals("distillate", helps.get(0).state);
        assertEquals("新手求问：雾港灯塔从哪里开始读？", helps.get(1).title);
        assertEquals(3, helps.get(1).commentCount);
        assertEquals(2, helps.get(1).author.lv);
    }

    @Test
    public void bookHelpDetailShowsThePostAPageOfCommentsAndTheBestOnes() {
        BookHelpDetailPresenter p = new BookHelpDetailPresenter(api());
        p.attachView(recorder(BookHelpDetailContract.View.class, calls));
        // The three requests go out back to back; each result is then waited for under its own
        // view method name, so the order in which they arrive does not matter.
        p.getBookHelpDetail("h1");
        p.getBookHelpComments("h1", 1, 2);
        p.getBestComments("h1");
        BookHelp help = (BookHelp) arrived("showBookHelpDetail")[0];
        assertEquals("听说有前传，不知道先看哪本。", help.help.content);
        assertEquals(3, help.help.commentCount);
        // Start 1 and limit 2 give floors 2 and 3 and skip floor 1, which comes back instead as
        // the best comment.
        assertEquals(List.of("2:先看简介:0", "3:直接读，不会失望:2"), comments((CommentList) arrived("showBookHelpComments")[0]));
        assertEquals(List.of("1:没有前传，从第一章读就好:5"), comments((CommentList) arrived("showBestComments")[0]));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void bookReviewListsReviewsOfACategoryMostHelpfulFirst() {
        BookReviewPresenter p = new BookReviewPresenter(api());
        p.attachView(recorder(BookReviewContract.View.class, calls));
        p.getBookReviewList("all", "helpful", "奇幻", 0, 10);
        List<BookReviewList.ReviewsBean> reviews = (List<BookReviewList.ReviewsBean>) arrived("showBookReviewList")[0];
        List<String> titles = new ArrayList<>();
        for (BookReviewList.ReviewsBean r : reviews) titles.add(r.title + "/" + r.book.title);
        assertEquals(List.of("雾里看灯，越看越清楚/雾港灯塔", "结尾有些仓促/雾港灯塔", "节奏稍慢，但值得/雾港灯塔"), titles);
    }

    @Test
    public void bookReviewDetailShowsTheReviewItsCommentsOldestFirstAndTheMostLiked() {
        BookReviewDetailPresenter p = new BookReviewDetailPresenter(api());
        p.attachView(recorder(BookReviewDetailContract.View.class, calls));
        p.getBookReviewDetail("r1");
        // All comments from 0 up to 10 are expected in floor order, while the best comments hold
        // floors 1 and 3, with 8 and 6 likes, and leave out floor 2, which has 1.
        p.getBookReviewComments("r1", 0, 10);
        p.getBestComments("r1");
        BookReview review = (BookReview) arrived("showBookReviewDetail")[0];
        assertEquals("雾里看灯，越看越清楚", review.review.title);
        assertEquals(5, review.review.rating);
        assertTrue(review.review.content.startsWith("前两章"));
        assertEquals(List.of("1:同感，第三章最好:8", "2:灯塔那段写得好:1", "3:求续作:6"),
                comments((CommentList) arrived("showBookReviewComments")[0]));
        assertEquals(List.of("1:同感，第三章最好:8", "3:求续作:6"), comments((CommentList) arrived("showBestComments")[0]));
    }
}
