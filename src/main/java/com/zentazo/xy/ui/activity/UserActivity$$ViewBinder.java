/*
 * Connects the user-centre layout to UserActivity at bind time. Each required view is looked up in
 * the source by resource id, cast to the field's declared type and stored on the target, and each
 * clickable view gets a listener that forwards to the matching activity method. Finder hides where
 * views are found, so the same binder serves whatever source ButterKnife passes in. bind must run
 * after the layout is inflated, because findRequiredView fails on a missing id. unbind later
 * clears the stored view fields so the activity no longer holds them.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;

import com.zentazo.xy.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class UserActivity$$ViewBinder<T extends com.zentazo.xy.ui.activity.UserActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field and/or method that needs the view, so a
   * failure message says which binding broke. Fields are assigned directly, which works because
   * UserActivity declares them package-private in this same package.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click method. The local view variable is reused for
    // each id in turn, so a listener must be attached before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'mAvatar' and method 'onClickAvatar'");
    target.mAvatar = finder.castView(view, R.id.ivAvatar, "field 'mAvatar'");
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls onClickAvatar only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.tvUsername, "field 'mUsername' and method 'onClickUserName'");
    target.mUsername = finder.castView(view, R.id.tvUsername, "field 'mUsername'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickUserName();
        }
      });
    // These VIP and level views only need field bindings, so no listener is attached to them.
    view = finder.findRequiredView(source, R.id.ivVipImg, "field 'ivVipImg'");
    target.ivVipImg = finder.castView(view, R.id.ivVipImg, "field 'ivVipImg'");
    view = finder.findRequiredView(source, R.id.flLevel, "field 'flLevel'");
    target.flLevel = finder.castView(view, R.id.flLevel, "field 'flLevel'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.levelIcon, "field 'levelIcon'");
    target.levelIcon = finder.castView(view, R.id.levelIcon, "field 'levelIcon'");
    view = finder.findRequiredView(source, R.id.tvReadTime, "field 'mReadTime' and method 'onClickReadTime'");
    target.mReadTime = finder.castView(view, R.id.tvReadTime, "field 'mReadTime'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickReadTime();
        }
      });
    view = finder.findRequiredView(source, R.id.tvMyBookNum, "field 'mMyBookNum'");
    target.mMyBookNum = finder.castView(view, R.id.tvMyBookNum, "field 'mMyBookNum'");
    view = finder.findRequiredView(source, R.id.tvMyScore, "field 'mMyScore'");
    target.mMyScore = finder.castView(view, R.id.tvMyScore, "field 'mMyScore'");
    view = finder.findRequiredView(source, R.id.llMyUserInfo, "field 'mMyUserInfo' and method 'onClickUserInfo'");
    target.mMyUserInfo = finder.castView(view, R.id.llMyUserInfo, "field 'mMyUserInfo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickUserInfo();
        }
      });
    view = finder.findRequiredView(source, R.id.llMyVIP, "field 'mMyVIP' and method 'onClickVip'");
    target.mMyVIP = finder.castView(view, R.id.llMyVIP, "field 'mMyVIP'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickVip();
        }
      });
    view = finder.findRequiredView(source, R.id.llSetting, "field 'mSetting' and method 'onClickSetting'");
    target.mSetting = finder.castView(view, R.id.llSetting, "field 'mSetting'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.llHelpAndFeedback, "field 'mHelpAndFeedback' and method 'onClickHelpAndFeedback'");
    target.mHelpAndFeedback = finder.castView(view, R.id.llHelpAndFeedback, "field 'mHelpAndFeedback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickHelpAndFeedback();
        }
      });
    // llMyBook and llMyScore are bound only for clicks and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.llMyBook, "method 'onClickBook'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickBook();
        }
      });
    view = finder.findRequiredView(source, R.id.llMyScore, "method 'onClickScore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickScore();
        }
      });
  }

  /**
   * Clears only the view fields and leaves the listeners on their views. After this, any code that
   * reads these fields on the target sees null.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mUsername = null;
    target.ivVipImg = null;
    target.flLevel = null;
    target.level = null;
    target.levelIcon = null;
    target.mReadTime = null;
    target.mMyBookNum = null;
    target.mMyScore = null;
    target.mMyUserInfo = null;
    target.mMyVIP = null;
    target.mSetting = null;
    target.mHelpAndFeedback = null;
  }
}
