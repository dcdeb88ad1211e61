package com.zentazo.xy.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The "send code" countdown: the view is disabled and shows the seconds left, then gets its own
 * text back and can be clicked again.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;
    private final CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setEnabled(true);
        mTextView.setClickable(true);
    }
}
