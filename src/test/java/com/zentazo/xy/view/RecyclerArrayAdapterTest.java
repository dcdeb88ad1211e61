/*
 * Tests RecyclerArrayAdapter through OrderListAdapter in a RecyclerView with a
 * LinearLayoutManager. The view is laid out by hand at 480 by 4000 pixels, tall enough for the few
 * rows used here. The load-more listener only counts its calls in loadMoreCalls, which the tests
 * compare after each layout to see when the load-more row asked for another page. Set-up registers
 * the more, no-more and error layouts, and the tests read their texts back from the last row.
 */
package com.zentazo.xy.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zentazo.xy.R;
import com.zentazo.xy.bean.user.OrderListResp;
import com.zentazo.xy.ui.adapter.OrderListAdapter;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The load-more row and the header/footer positions of RecyclerArrayAdapter, on the app's own
 * OrderListAdapter (ConsumeActivity's list) laid out in a RecyclerView.
 */
@RunWith(RobolectricTestRunner.class)
public class RecyclerArrayAdapterTest {

    private RecyclerView rv;
    private OrderListAdapter adapter;
    /**
     * Raised by the load-more listener; it counts how many times the adapter asked for another
     * page.
     */
    private int loadMoreCalls;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        adapter = new OrderListAdapter(context);
        // The listener runs when the view_more row is shown, and only counts so the tests can see
        // each ask.
        adapter.setMore(R.layout.view_more, new RecyclerArrayAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        // The no-more and error layouts are registered up front; the tests expect the last row to
        // switch to them after an empty page or stopMore, and after pauseMore.
        adapter.setNoMore(R.layout.view_nomore);
        adapter.setError(R.layout.view_error_more);
        rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
    }

    @Test
    public void loadMoreAsksOncePerPageAndStopsAtEnd() {
        // With no items there is no load-more row, so nothing asks.
        layout();
        assertEquals("no row to ask from an empty list", 0, loadMoreCalls);

        // A first page of two items brings in the load-more row, which asks once.
        adapter.addAll(orders(2));
        layout();
        assertEquals(1, loadMoreCalls);
        // Laying out again with no new data must not ask a second time while that page is pending.
        layout();
        assertEquals("still loading: no second ask", 1, loadMoreCalls);

        adapter.addAll(orders(2));
        layout();
        assertEquals("the next page makes the row ask again", 2, loadMoreCalls);

        // An empty page marks the end, and the row switches to the no-more text.
        adapter.addAll(new ArrayList<OrderListResp.OrderInfo>());
        layout();
        assertEquals("an empty page is the end", 2, loadMoreCalls);
        assertEquals("没有更多了", moreRowText());

        // clear resets the end state, so the next page's layout asks again.
        adapter.clear();
        adapter.addAll(orders(1));
        layout();
        assertEquals("clear (a refresh) starts load more again", 3, loadMoreCalls);

        // notifyDataSetChanged makes the row rebind and show the no-more text, without asking.
        adapter.stopMore();
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(3, loadMoreCalls);
        assertEquals("没有更多了", moreRowText());
    }

    @Test
    public void pausedRowWaitsForTap() {
        adapter.addAll(orders(3));
        layout();
        assertEquals(1, loadMoreCalls);

        // pauseMore makes the row show the error text and stop asking until it is tapped.
        adapter.pauseMore();
        adapter.notifyDataSetChanged();
        layout();
        assertEquals(1, loadMoreCalls);
        assertEquals("加载失败，点击继续加载", moreRowText());

        // The tap resumes loading: the next layout asks at once and the row shows the loading
        // text.
        moreRow().performClick();
        layout();
        assertEquals(2, loadMoreCalls);
        assertEquals("正在加载更多…", moreRowText());
    }

    @Test
    public void headersAndFootersSurroundItemsAndClicksIndexItems() {
        final List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                clicked.add(position);
            }
        });
        adapter.addHeader(label("header"));
        adapter.addFooter(label("footer"));
        adapter.addAll(orders(3));
        layout();

        // header, 3 items, footer, load-more row
        assertEquals(6, adapter.getItemCount());
        // getCount counts only data items, not the header, footer or load-more row.
        assertEquals(3, adapter.getCount());
        assertEquals("header", text(0));
        // Data items follow the header, so item 0 sits at adapter position 1.
        assertEquals("order 0", ((TextView) holderView(1).findViewById(R.id.name)).getText().toString());
        assertEquals("footer", text(4));

        // Position 2 holds data item 1; the listener is given the data index, not the adapter
        // position, hence 1.
        holderView(2).performClick();
        assertEquals(1, (int) clicked.get(0));
    }

    private void layout() {
        // Exact measure specs fix the size, layout binds the rows that fit, and idling the main
        // looper runs anything posted during layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View holderView(int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private View moreRow() {
        // While the load-more row is shown it sits at the last adapter position.
        return holderView(adapter.getItemCount() - 1);
    }

    private String moreRowText() {
        // The more row is a FrameLayout wrapping the layout inflated from the registered resource;
        // its first child is the TextView read here.
        return ((TextView) ((FrameLayout) moreRow()).getChildAt(0)).getText().toString();
    }

    private String text(int position) {
        return ((TextView) holderView(position)).getText().toString();
    }

    /**
     * Header and footer views are plain TextViews with fixed text, so onBindView has nothing to
     * update.
     */
    private static RecyclerArrayAdapter.ItemView label(final String text) {
        return new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                TextView view = new TextView(parent.getContext());
                view.setText(text);
                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        };
    }

    private static List<OrderListResp.OrderInfo> orders(int n) {
        List<OrderListResp.OrderInfo> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            OrderListResp.OrderInfo o = new OrderListResp.OrderInfo();
            o.name = "order " + i;
            list.add(o);
        }
        return list;
    }
}
