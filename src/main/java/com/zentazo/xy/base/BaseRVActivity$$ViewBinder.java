/*
 * Fills BaseRVActivity's mRecyclerView from the view with id recyclerview on bind, and sets it
 * back to null on unbind.
 */
package com.zentazo.xy.base;

import android.view.View;

import butterknife.ButterKnife;

import com.zentazo.xy.R;

public class BaseRVActivity$$ViewBinder<T extends com.zentazo.xy.base.BaseRVActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description names the field in the error raised when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
