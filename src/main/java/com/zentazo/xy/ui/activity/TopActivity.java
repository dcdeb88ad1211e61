/*
 * Shows one channel's book list chosen by a type number: 1 to 4 pick the toolbar title, and the
 * number goes to TopPresenter with every request. configViews builds a header with a featured book
 * and a grid of further top books, attaches the presenter and starts the first load. Refresh and
 * load-more both call getListByType with an offset and a count of 10. The presenter answers
 * through showList, showError or complete. The shared page field tells showList whether to clear
 * the list and refill the header, or only append.
 */
package com.zentazo.xy.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity;
import com.zentazo.xy.bean.base.BaseResp;
import com.zentazo.xy.bean.user.ChannelListByTypeResp;
import com.zentazo.xy.bean.user.ChannelResp;
import com.zentazo.xy.common.OnRvItemClickListener;
import com.zentazo.xy.component.AppComponent;
import com.zentazo.xy.component.DaggerBookComponent;
import com.zentazo.xy.ui.adapter.ChannelAdapter;
import com.zentazo.xy.ui.contract.TopContract;
import com.zentazo.xy.ui.easyadapter.ChannelBookListAdapter;
import com.zentazo.xy.ui.presenter.TopPresenter;
import com.zentazo.xy.view.recyclerview.adapter.RecyclerArrayAdapter;

import javax.inject.Inject;

public class TopActivity extends BaseRVActivity<ChannelResp.ChannelBook> implements TopContract.View {


   private HeaderViewHolder headerViewHolder;

    @Inject
    TopPresenter mPresenter;
    /**
     * This value is replaced by the intent's "type" extra in initDatas, with 1 as the fallback.
     * configViews and each request read it.
     */
    int type=1;
    /**
     * The value is 1 after a refresh and 2 after a load-more. Only when it is 1 does showList
     * clear the list and rewrite the header.
     */
    int page=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_recyclerview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {//依赖注入的入口
        // This fills mPresenter. If it has not run, mPresenter is null, which is why onDestroy
        // checks for null.
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setNavigationIcon(R.drawable.line);
        mCommonToolbar.setTitle("排行");
    }


    @Override
    public void initDatas() {

        type = getIntent().getIntExtra("type", 1);

    }

    @Override
    public void configViews() {


        // Any type other than 1 to 4 leaves the toolbar with whatever title it already has.
        switch (type) {
            case 1:
                mCommonToolbar.setTitle("排行");
                break;
            case 2:
                mCommonToolbar.setTitle("热门");
                break;
            case 3:
                mCommonToolbar.setTitle("包月");
                break;
            case 4:
                mCommonToolbar.setTitle("特价");
                break;
        }

        initAdapter(ChannelBookListAdapter.class, true, true);

        // The header and its holder are made before the first request, so showList can fill them
        // whether or not the list has laid the header out yet.
        final View header = LayoutInflater.from(TopActivity.this).inflate(R.layout.fragment_bookshop_channel_top_header, mRecyclerView, false);
        headerViewHolder=new HeaderViewHolder(header,TopActivity.this,type);
        mAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return header;
            }

            @Override
            public void onBindView(View headerView) {
                // The holder made above already holds these views.
            }
        });

        // The presenter is attached before onRefresh so that it can deliver the first response to
        // this view.
        mPresenter.attachView(this);
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching drops this screen from the presenter and stops its pending requests.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resetting page to 1 makes the coming showList clear the old books. Offset 0 with count
        // 10 asks for the first ten.
        page=1;
        mPresenter.getListByType( type,0,10);
    }

    @Override
    public void onLoadMore() {
        // Page 2 keeps showList from clearing the list or touching the header.
        page=2;

        if(mAdapter.getAllData().size()>0){
            ChannelResp.ChannelBook post=mAdapter.getAllData().get(mAdapter.getAllData().size()-1);
            Integer.parseInt(post.id);
        }
        // The offset is the number of books already held. For example, with 10 loaded, the request
        // asks for ten books starting at 10.
        mPresenter.getListByType( type,mAdapter.getAllData().size(),10);

    }

    @Override
    public void onItemClick(int position) {
        ChannelResp.ChannelBook post=mAdapter.getAllData().get(position);
        BookDetailActivity.startActivity(this,""+post.id);
    }

    @Override
    public void showError(BaseResp resp) {
        // Both error forms stop the load-more state and the refresh spinner.
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }
    @Override
    public void showError() {
        mAdapter.pauseMore();
        mRecyclerView.setRefreshing(false);
    }
    @Override
    public void complete() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showList(ChannelListByTypeResp data) {
        // When the list is null, neither the adapter nor the header changes. Only the spinner
        // stops.
        if(data.data.list!=null){
            if(page==1){
                mAdapter.clear();

                // The first top book fills the featured card. Its object is stored as the card's
                // tag, and onClickBook reads it from there.
                if(!data.data.top.isEmpty()){
                    ChannelResp.ChannelBook book=data.data.top.get(0);
                    headerViewHolder.book_title.setText(book.post_title);
                    headerViewHolder.book_subtitle.setText(book.post_content);
                    headerViewHolder.book_zuozhe.setText(book.writer);
                    Glide.with(mContext).load(book.img).placeholder(R.drawable.default_image_big).into(headerViewHolder.book_img);
                    headerViewHolder.top_book.setTag(book);


                    // Any other top books go into a three-column grid. For example, with 4 top
                    // books, indices 1 to 3 are shown. With only one top book, the grid is hidden.
                    if(data.data.top.size()>1){
                        // subList is a view backed by data.data.top, so the grid adapter reads
                        // that same list rather than a separate one.
                        channelAdapter=new ChannelAdapter(this, data.data.top.subList(1,data.data.top.size()), new OnRvItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position, Object data) {
                                ChannelResp.ChannelBook book=(ChannelResp.ChannelBook)data;
                                BookDetailActivity.startActivity(TopActivity.this, book.id);
                            }
                        });
                        headerViewHolder.rvBooks.setHasFixedSize(true);
                        headerViewHolder.rvBooks.setLayoutManager(new GridLayoutManager(this, 3));
                        headerViewHolder.rvBooks.setAdapter(channelAdapter);

                        headerViewHolder.rvBooks.setVisibility(View.VISIBLE);

                    }else{
                        headerViewHolder.rvBooks.setVisibility(View.GONE);
                    }
                 }
            }

           // An empty page stops load-more. Otherwise, the books are appended after the ones
           // already held, which a page-1 response has just cleared.
           if (data.data.list.isEmpty()){
               mAdapter.stopMore();
           }else{
               mAdapter.addAll(data.data.list);
               mAdapter.notifyDataSetChanged();
           }
        }
        mRecyclerView.setRefreshing(false);
    }

    /**
     * A new grid adapter replaces this one on each page-1 response that has more than one top
     * book.
     */
    private ChannelAdapter channelAdapter;
    static class HeaderViewHolder{
        @Bind(R.id.top_book)
        LinearLayout top_book;

        @Bind(R.id.book_img)
        ImageView book_img;
        @Bind(R.id.book_title)
        TextView book_title;
        @Bind(R.id.book_subtitle)
        TextView book_subtitle;
        @Bind(R.id.book_zuozhe)
        TextView book_zuozhe;

        @Bind(R.id.rvBooks)
        RecyclerView rvBooks;

        /**
         * The type is stored from the constructor argument, but nothing in the holder reads it.
         */
        int type=0;


        /**
         * The activity is kept so that onClickBook can start the detail screen from it.
         */
        protected Activity mContext;

        public HeaderViewHolder(View view, Activity context,int type) {
            mContext = context;
            // Binding happens here, so the views are usable as soon as the constructor returns.
            ButterKnife.bind(this, view);
            this.type=type;
        }


        @OnClick(R.id.top_book)
        public void onClickBook(){
            // The tag is only set when a page-1 response had at least one top book; before that
            // a tap opens nothing.
            ChannelResp.ChannelBook book=(ChannelResp.ChannelBook)top_book.getTag();
            if (book != null)
                BookDetailActivity.startActivity(mContext,book.id);
        }
    }


    /**
     * The type travels as the "type" extra, which initDatas reads back with 1 as the default.
     */
    public static void startActivity(Context context,int type){
         context.startActivity(new Intent(context,TopActivity.class).putExtra("type",type));
       }
}
