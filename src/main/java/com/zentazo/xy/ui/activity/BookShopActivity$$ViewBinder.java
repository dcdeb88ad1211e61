/*
 * Binds BookShopActivity's tab indicator and view pager. bind looks up each view by id in source,
 * checks its type and assigns it to the activity's field, and unbind sets both fields back to
 * null.
 */
package com.zentazo.xy.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.zentazo.xy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BookShopActivity$$ViewBinder<T extends BookShopActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Uses findRequiredView, so a layout missing either id fails here instead of leaving a null
   * field.
   */
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.magicIndicator = ((MagicIndicator)finder.castView((View)finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'"), R.id.magic_indicator, "field 'magicIndicator'"));
    target.mViewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'"));
  }

  public void unbind(T target)
  {
    target.magicIndicator = null;
    target.mViewPager = null;
  }
}
