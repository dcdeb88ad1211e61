/*
 * Binds the channel header's banner and four shortcut buttons to a HeaderViewHolder when its
 * constructor calls ButterKnife.bind. Each view is looked up by id as required, cast to its field
 * type and stored. Each button's click is forwarded to the holder's matching onClickBigButton
 * method. unbind clears the five fields.
 */
package com.zentazo.xy.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentazo.xy.R;
import com.zwy.kutils.widget.guide.BGABanner;

public class ChannelActivity$HeaderViewHolder$$ViewBinder<T extends ChannelActivity.HeaderViewHolder>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.mBGABanner = ((BGABanner)finder.castView((View)finder.findRequiredView(source, R.id.banner_guide_content, "field 'mBGABanner'"), R.id.banner_guide_content, "field 'mBGABanner'"));
    // The description names both the field and the method; a failed lookup reports it when the id
    // is missing from the layout.
    View view1 = (View)finder.findRequiredView(source, R.id.big_button_1, "field 'big_button_1' and method 'onClickBigButton1'");
    target.big_button_1 = ((LinearLayout)finder.castView(view1, R.id.big_button_1, "field 'big_button_1'"));
    // DebouncingOnClickListener calls doClick, so taps repeated in quick succession on a button
    // are reduced to one call.
    view1.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClickBigButton1();
      }
    });
    View view2 = (View)finder.findRequiredView(source, R.id.big_button_2, "field 'big_button_2' and method 'onClickBigButton2'");
    target.big_button_2 = ((LinearLayout)finder.castView(view2, R.id.big_button_2, "field 'big_button_2'"));
    view2.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClickBigButton2();
      }
    });
    View view3 = (View)finder.findRequiredView(source, R.id.big_button_3, "field 'big_button_3' and method 'onClickBigButton3'");
    target.big_button_3 = ((LinearLayout)finder.castView(view3, R.id.big_button_3, "field 'big_button_3'"));
    view3.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClickBigButton3();
      }
    });
    View view4 = (View)finder.findRequiredView(source, R.id.big_button_4, "field 'big_button_4' and method 'onClickBigButton4'");
    target.big_button_4 = ((LinearLayout)finder.castView(view4, R.id.big_button_4, "field 'big_button_4'"));
    view4.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View view)
      {
        target.onClickBigButton4();
      }
    });
  }

  public void unbind(T target)
  {
    target.mBGABanner = null;
    target.big_button_1 = null;
    target.big_button_2 = null;
    target.big_button_3 = null;
    target.big_button_4 = null;
  }
}
