/*
 * Finds the view with id recyclerview in source and stores it in the holder's list field, and
 * unbind clears that field so the holder no longer references the view.
 */
package com.zentazo.xy.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zentazo.xy.R;

public class ChannelFragment$FooterViewHolder$$ViewBinder<T extends ChannelFragment.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'list'");
    target.list = finder.castView(view, R.id.recyclerview, "field 'list'");
  }

  @Override public void unbind(T target) {
    target.list = null;
  }
}
