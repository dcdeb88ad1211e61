/*
 * Binds SearchBookActivity's search box, search button, history and hot sections and result list
 * to their layout views, on top of the fields bound by the base list binder. Only the search
 * button gets a click listener, and it calls onClickSearch. unbind clears every field set here
 * after the base unbind has run.
 */
package com.zentazo.xy.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;
import com.zentazo.xy.base.BaseRVActivity$$ViewBinder;
import com.zentazo.xy.view.TagGroup;
import com.zentazo.xy.view.recyclerview.EasyRecyclerView;

public class SearchBookActivity$$ViewBinder<T extends SearchBookActivity> extends BaseRVActivity$$ViewBinder<T> {
    /**
     * bind 绑定View
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Called first so that the base screen's fields are bound as well, since this class only
        // looks up its own ids.
        super.bind(finder, target, source);

        View view;

        view=finder.findRequiredView(source, R.id.search,"field 'search'");
        target.search=finder.castView(view,R.id.search,"field 'search'");

        // 添加 OnClickListener
        view = finder.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'onClickSearch'");
        target.searchButton = finder.castView(view, R.id.searchButton, "field 'searchButton'");
        // The debouncing listener ignores rapid repeat taps, so one tap starts one search.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSearch();//调用activity里面的方法
            }
        });
        view=finder.findRequiredView(source,R.id.ivClear,"field 'ivClear'");
        target.ivClear=finder.castView(view,R.id.ivClear,"field 'ivClear'");
        view=finder.findRequiredView(source,R.id.rlHistory,"field 'rlHistory'");
        target.rlHistory=finder.castView(view,R.id.rlHistory,"field 'rlHistory'");
        // The field is named mTagGroup but the layout id is tag_group; the quoted name is the one
        // an error message would show.
        view=finder.findRequiredView(source,R.id.tag_group,"field 'mTagGroup'");
        target.mTagGroup=finder.castView(view,R.id.tag_group,"field 'mTagGroup'");
        view=finder.findRequiredView(source,R.id.rlHot,"field 'rlHot'");
        target.rlHot=finder.castView(view,R.id.rlHot,"field 'rlHot'");
        view=finder.findRequiredView(source,R.id.hotRecyclerview,"field 'hotRecyclerview'");
        target.hotRecyclerview=finder.castView(view,R.id.hotRecyclerview,"field 'hotRecyclerview'");
        view=finder.findRequiredView(source,R.id.recyclerview,"field 'recyclerview'");
        target.recyclerview=finder.castView(view,R.id.recyclerview,"field 'recyclerview'");

    }

    /**
     * 解绑View
     */
    @Override
    public void unbind(T target) {
        // The base fields are cleared too, so after unbind the activity holds none of the views
        // bound above.
        super.unbind(target);

        target.search=null;
        target.searchButton=null;
        target.ivClear=null;
        target.rlHistory=null;
        target.mTagGroup=null;
        target.rlHot=null;
        target.hotRecyclerview=null;
        target.recyclerview=null;
    }
}
