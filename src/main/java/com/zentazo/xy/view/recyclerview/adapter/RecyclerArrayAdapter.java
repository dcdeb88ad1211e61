package com.zentazo.xy.view.recyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, with header and footer views around them and an
 * optional load-more row at the end.
 *
 * Load more: once setMore is called, a row follows the items whenever there is at least one item.
 * When that row is bound (scrolled into sight) and the adapter is idle, it turns to loading and
 * calls onLoadMore once. addAll of a non-empty page ends the loading (the row asks again when it
 * shows again), addAll of an empty page means there is no more. pauseMore shows the error view
 * (a tap on it resumes), stopMore shows the no-more view; neither asks again until resumeMore or
 * clear.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A header or footer row: created once per holder, bound on every bind.
     */
    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * Click on an item row; position indexes the items, headers not counted.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_MORE = -3000;

    private static final int STATE_IDLE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_PAUSED = 2;
    private static final int STATE_STOPPED = 3;

    protected Context mContext;
    protected List<T> mObjects = new ArrayList<>();

    private final List<ItemView> headers = new ArrayList<>();
    private final List<ItemView> footers = new ArrayList<>();

    private OnItemClickListener mItemClickListener;

    private OnLoadMoreListener mLoadMoreListener;
    private int mMoreRes, mNoMoreRes, mErrorRes;
    private int mMoreState = STATE_IDLE;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Creates the holder of an item row.
     */
    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    // ---- items ----

    public void addAll(Collection<? extends T> collection) {
        int count = collection == null ? 0 : collection.size();
        if (count > 0) {
            int start = headers.size() + mObjects.size();
            boolean hadMoreRow = hasMoreRow();
            mObjects.addAll(collection);
            if (hadMoreRow) {
                notifyItemRangeInserted(start, count);
            } else {
                notifyItemRangeInserted(start, count + (hasMoreRow() ? 1 : 0));
            }
        }
        if (mLoadMoreListener != null) {
            if (count == 0) {
                if (mMoreState == STATE_IDLE || mMoreState == STATE_LOADING) {
                    setMoreState(STATE_STOPPED);
                }
            } else if (mMoreState == STATE_LOADING) {
                setMoreState(STATE_IDLE);
            }
        }
    }

    /**
     * Removes every item and starts load more afresh.
     */
    public void clear() {
        mObjects.clear();
        mMoreState = STATE_IDLE;
        notifyDataSetChanged();
    }

    public List<T> getAllData() {
        return new ArrayList<>(mObjects);
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    /**
     * Number of items, headers and footers not counted.
     */
    public int getCount() {
        return mObjects.size();
    }

    // ---- headers and footers ----

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyItemInserted(headers.size() + mObjects.size() + footers.size() - 1);
    }

    // ---- load more ----

    /**
     * Turns load more on: res is the row shown while loading, listener is asked for the next page.
     */
    public void setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        boolean had = hasMoreRow();
        mMoreRes = res;
        mLoadMoreListener = listener;
        if (!had && hasMoreRow()) {
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * The row shown after stopMore.
     */
    public void setNoMore(@LayoutRes int res) {
        mNoMoreRes = res;
    }

    /**
     * The row shown after pauseMore; a tap on it calls resumeMore.
     */
    public void setError(@LayoutRes int res) {
        mErrorRes = res;
    }

    /**
     * The page failed: show the error row and ask no more until resumeMore.
     */
    public void pauseMore() {
        if (mLoadMoreListener != null && mMoreState != STATE_STOPPED) {
            setMoreState(STATE_PAUSED);
        }
    }

    /**
     * There is no further page: show the no-more row and ask no more.
     */
    public void stopMore() {
        if (mLoadMoreListener != null) {
            setMoreState(STATE_STOPPED);
        }
    }

    /**
     * Asks for the next page again after pauseMore or stopMore.
     */
    public void resumeMore() {
        if (mLoadMoreListener != null && mMoreState != STATE_LOADING) {
            setMoreState(STATE_LOADING);
            mLoadMoreListener.onLoadMore();
        }
    }

    private void setMoreState(int state) {
        mMoreState = state;
        if (hasMoreRow()) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean hasMoreRow() {
        return mLoadMoreListener != null && !mObjects.isEmpty();
    }

    // ---- clicks ----

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size() + (hasMoreRow() ? 1 : 0);
    }

    /**
     * True for header, footer and load-more rows, which span a whole grid row.
     */
    public boolean isFullSpan(int position) {
        return getItemViewType(position) <= TYPE_HEADER;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        position -= headers.size();
        if (position < mObjects.size()) {
            return 0;
        }
        position -= mObjects.size();
        if (position < footers.size()) {
            return TYPE_FOOTER - position;
        }
        return TYPE_MORE;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE) {
            return new BaseViewHolder(new FrameLayout(parent.getContext()));
        }
        if (viewType <= TYPE_FOOTER) {
            return new BaseViewHolder(footers.get(TYPE_FOOTER - viewType).onCreateView(parent));
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        final BaseViewHolder viewHolder = OnCreateViewHolder(parent, viewType);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition() - headers.size();
                if (mItemClickListener != null && position >= 0 && position < mObjects.size()) {
                    mItemClickListener.onItemClick(position);
                }
            }
        });
        return viewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_MORE) {
            bindMoreRow((FrameLayout) holder.itemView);
        } else if (viewType <= TYPE_FOOTER) {
            footers.get(TYPE_FOOTER - viewType).onBindView(holder.itemView);
        } else if (viewType <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - viewType).onBindView(holder.itemView);
        } else {
            holder.setData(mObjects.get(position - headers.size()));
        }
    }

    private void bindMoreRow(FrameLayout row) {
        row.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.removeAllViews();
        row.setOnClickListener(null);
        if (mMoreState == STATE_IDLE) {
            // The row is in sight: ask for the next page once, after this layout pass (the
            // listener may change the adapter, which RecyclerView forbids while it lays out).
            mMoreState = STATE_LOADING;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mMoreState == STATE_LOADING && mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
        int res = 0;
        if (mMoreState == STATE_LOADING) {
            res = mMoreRes;
        } else if (mMoreState == STATE_PAUSED) {
            res = mErrorRes;
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resumeMore();
                }
            });
        } else if (mMoreState == STATE_STOPPED) {
            res = mNoMoreRes;
        }
        if (res != 0) {
            LayoutInflater.from(row.getContext()).inflate(res, row, true);
        }
    }
}
