/*
 * Wires the check-in screen's views to a CheckInActivity instance. It looks up the check-in
 * button, score text and day-count text by id and stores them in the activity's fields. It routes
 * clicks on the check-in and prize-draw views to the activity's handlers, and unbind clears the
 * stored fields when the screen is torn down.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;

public class CheckInActivity$$ViewBinder<T extends CheckInActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.checkin, "field 'checkin' and method 'onClickCheckIn'");
    target.checkin = finder.castView(view, R.id.checkin, "field 'checkin'");
    // The debouncing listener filters out rapid repeat clicks, so one tap triggers at most one
    // check-in call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckIn();
      }
    });
    view = finder.findRequiredView(source, R.id.jifenNum, "field 'jifenNum'");
    target.jifenNum = finder.castView(view, R.id.jifenNum, "field 'jifenNum'");
    view = finder.findRequiredView(source, R.id.dayNum, "field 'dayNum'");
    target.dayNum = finder.castView(view, R.id.dayNum, "field 'dayNum'");
    // The prize-draw view is only given a click listener and is never stored in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tocj, "method 'onClickCJ'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCJ();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.checkin = null;
    target.jifenNum = null;
    target.dayNum = null;
  }
}
