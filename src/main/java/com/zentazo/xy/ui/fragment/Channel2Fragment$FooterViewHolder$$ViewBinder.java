/*
 * Binds the footer holder's one recycler view, id recyclerview, into its list field, failing if
 * that view is absent or of another type; unbind sets the field back to null.
 */
package com.zentazo.xy.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zentazo.xy.R;

public class Channel2Fragment$FooterViewHolder$$ViewBinder<T extends Channel2Fragment.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'list'");
    target.list = finder.castView(view, R.id.recyclerview, "field 'list'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
  }
}
