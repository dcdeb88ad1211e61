/*
 * Opens older screens in Robolectric and reads what they show. open starts an activity with one
 * string extra, list collects the texts of its recyclerview, and idleUntil waits for data that
 * loads after setup. Most tests compare the whole list as one newline-joined string, including the
 * 没有更多了 footer once paging ends, and hosted does the same for fragments placed in a bare
 * FragmentActivity. The reader and search tests also tap rows and check the shown title and
 * content, the next started activity, and the user's exp in the backend store.
 */
package com.zentazo.xy.ui;

import static com.zentazo.xy.TestHelper.click;
import static com.zentazo.xy.TestHelper.idleUntil;
import static com.zentazo.xy.TestHelper.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentazo.xy.R;
import com.zentazo.xy.TestHelper;
import com.zentazo.xy.stub.Store;
import com.zentazo.xy.ui.activity.BookDetailActivity;
import com.zentazo.xy.ui.activity.BookSourceActivity;
import com.zentazo.xy.ui.activity.BooksByTagActivity;
import com.zentazo.xy.ui.activity.ReadOldActivity;
import com.zentazo.xy.ui.activity.SearchActivity;
import com.zentazo.xy.ui.activity.SearchByAuthorActivity;
import com.zentazo.xy.ui.fragment.BookDetailDiscussionFragment;
import com.zentazo.xy.ui.fragment.BookDetailReviewFragment;
import com.zentazo.xy.view.recyclerview.EasyRecyclerView;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older screens, opened on the backend stand-in's data: what each lists. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    static {
        TestHelper.backend();
    }

    /**
     * setup() takes the activity through create, start and resume, so the screen has asked for its
     * data by the time it is returned.
     */
    static <T extends android.app.Activity> T open(Class<T> screen, String key, String value) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(key, value)).setup().get();
    }

    /**
     * Text of the view with id recyclerview as TestHelper.texts renders it; the expected strings
     * end each row with a newline.
     */
    static String list(android.app.Activity a) {
        return texts(a.findViewById(R.id.recyclerview));
    }

    @Test
    public void readOldListsTheTocReadsTappedChaptersOnceForExpAndRefusesAVipChapter() {
        String mobile = TestHelper.login();
        ReadOldActivity a = open(ReadOldActivity.class, ReadOldActivity.INTENT_BOOK_ID, "102");
        ListView toc = (ListView) a.findViewById(R.id.lvOldToc);
        TextView title = (TextView) a.findViewById(R.id.tvOldTitle);
        TextView content = (TextView) a.findViewById(R.id.tvOldContent);
        // Chapter 1 loads on its own after opening, so the title is waited for before the TOC and
        // content are checked.
        idleUntil(() -> "第1章 初来".equals(title.getText().toString()));
        assertEquals(3, toc.getAdapter().getCount());
        assertEquals("第3章 回声", toc.getAdapter().getItem(2));
        assertTrue(content.getText().length() > 0);

        toc.performItemClick(null, 2, 2); // VIP chapter, user not VIP
        idleUntil(() -> "第3章加载失败".equals(content.getText().toString()));
        // The title already moves to chapter 3, even though its content shows the load-failed
        // text.
        assertEquals("第3章 回声", title.getText().toString());

        toc.performItemClick(null, 1, 1);
        idleUntil(() -> "第2章 夜行".equals(title.getText().toString()));
        toc.performItemClick(null, 0, 0); // read before: no second exp
        idleUntil(() -> "第1章 初来".equals(title.getText().toString()));
        // Exp must reach 20 with chapters 1 and 2 read; neither the refused chapter 3 nor the
        // repeat of chapter 1 may add to it.
        Store store = TestHelper.backend().store();
        idleUntil(() -> {
            // The exp is read under the store's lock, so the check pairs with any other thread
            // that updates the store while holding the same lock.
            synchronized (store) {
                return store.userByMobile(mobile).exp == 20;
            }
        });
    }

    @Test
    public void bookSourceListsTheSitesCarryingTheBookMostChaptersFirst() {
        BookSourceActivity a = open(BookSourceActivity.class, BookSourceActivity.INTENT_BOOK_ID, "101");
        idleUntil(() -> list(a).contains("旧版书库"));
        // Sources are ordered by chapter count, so the two with 3 chapters come before 旧版书库 with
        // 2.
        assertEquals("本站：第3章 回声（共3章）\n书友镜像：第3章 回声（共3章）\n旧版书库：第2章 夜行（共2章）\n", list(a));
    }

    @Test
    public void booksByTagLoadsTheNextPageAtTheEndUntilAShortPage() {
        BooksByTagActivity a = Robolectric.buildActivity(BooksByTagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BooksByTagActivity.class)
                        .putExtra(BooksByTagActivity.INTENT_TAG, "推荐")
                        .putExtra(BooksByTagActivity.INTENT_GENDER, "")).setup().get();
        EasyRecyclerView list = (EasyRecyclerView) a.findViewById(R.id.recyclerview);
        RecyclerArrayAdapter<?> adapter = (RecyclerArrayAdapter<?>) ((RecyclerView) list.findViewById(R.id.easy_recycler)).getAdapter();
        // The first page holds 10 books.
        idleUntil(() -> adapter.getCount() == 10);
        assertTrue(list(a).startsWith("雾港灯塔 · 林听舟 · 奇幻\n山村小学 · 周安 · 纪实\n"));
        // Scrolling to position 10, one past the last row, loads the next page, which brings 4
        // more for 14 in all.
        list.scrollToPosition(10);
        idleUntil(() -> adapter.getCount() == 14);
        list.scrollToPosition(14);
        // A page of 4, shorter than 10, ends paging, so the 没有更多了 footer appears and the adapter
        // still counts 14, without the footer.
        idleUntil(() -> list(a).endsWith("老街坊的菜谱 · 陈半山 · 纪实\n没有更多了\n"));
        assertEquals(14, adapter.getCount());
    }

    @Test
    public void searchShowsHotWordsSuggestionsAndResultsAndOpensABook() {
        SearchActivity a = Robolectric.setupActivity(SearchActivity.class);
        TextView hot = (TextView) a.findViewById(R.id.tvOldHotWords);
        // Hot words load without any input and are shown after the 热门： prefix.
        idleUntil(() -> hot.getText().toString().startsWith("热门："));
        assertTrue(hot.getText().toString().contains("雾港"));

        ((EditText) a.findViewById(R.id.etOldSearch)).setText("灯");
        TextView suggestions = (TextView) a.findViewById(R.id.tvOldAutoComplete);
        // Typing 灯 is enough to bring suggestions, joined with 、 after the 联想： prefix.
        idleUntil(() -> "联想：雾港灯塔、千灯渡、灯下读书记".equals(suggestions.getText().toString()));

        click(a.findViewById(R.id.tvOldSearch));
        idleUntil(() -> list(a).equals("雾港灯塔 · 林听舟\n千灯渡 · 韩一苇\n灯下读书记 · 梁秋\n"));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.easy_recycler);
        // Child 1 is the second result, 千灯渡, so the started detail screen must receive book id
        // 110.
        click(rv.getChildAt(1));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("110", next.getStringExtra(BookDetailActivity.INTENT_BOOK_ID));
    }

    @Test
    public void searchByAuthorListsThatWritersBooksMostReadFirst() {
        SearchByAuthorActivity a = open(SearchByAuthorActivity.class, SearchByAuthorActivity.INTENT_AUTHOR, "林听舟");
        idleUntil(() -> list(a).contains("风起白鹭洲"));
        assertEquals("雾港灯塔 · 林听舟 · 奇幻\n北境巡山人 · 林听舟 · 都市\n风起白鹭洲 · 林听舟 · 悬疑\n", list(a));
    }

    static String hosted(Fragment fragment) {
        // A plain FragmentActivity hosts the fragment in android.R.id.content, and commitNow adds
        // it at once. The wait ends only when the footer shows that the last page has loaded.
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idleUntil(() -> list(host).endsWith("没有更多了\n"));
        return list(host);
    }

    @Test
    public void bookDetailReviewFragmentListsTheBooksReviewsNewestUpdateFirst() {
        // Reviews of book 101 come newest update first, each shown as title, star count and the
        // name after the dot.
        assertEquals("节奏稍慢，但值得（4星）· 夜航船\n雾里看灯，越看越清楚（5星）· 读者甲\n结尾有些仓促（3星）· 小满\n没有更多了\n",
                hosted(BookDetailReviewFragment.newInstance("101")));
    }

    @Test
    public void bookDetailDiscussionFragmentListsTheBooksPostsNewestUpdateFirst() {
        assertEquals("灯塔守夜人到底是谁？（2评论）\n你最喜欢哪一章？（1评论）\n没有更多了\n",
                hosted(BookDetailDiscussionFragment.newInstance("101")));
    }
}
