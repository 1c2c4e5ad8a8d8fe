// Stand-in for the outside "obsessive" base library's CodeTimer: counts 60 s down on a "get code" TextView ("60s",
// "59s", ...) with the view disabled, then puts its text back and enables it.
package com.github.obsessive.library.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class CodeTimer implements Runnable {

    private final TextView mTextView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mText;
    private int mLeft;

    public CodeTimer(TextView textView) {
        mTextView = textView;
    }

    public void startTimerForTv() {
        mText = mTextView.getText();
        mTextView.setEnabled(false);
        mLeft = 60;
        run();
    }

    @Override
    public void run() {
        if (mLeft > 0) {
            mTextView.setText(mLeft-- + "s");
            mHandler.postDelayed(this, 1000);
        } else {
            mTextView.setText(mText);
            mTextView.setEnabled(true);
        }
    }
}
