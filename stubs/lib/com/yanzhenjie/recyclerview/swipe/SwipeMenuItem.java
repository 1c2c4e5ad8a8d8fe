// Stand-in for recyclerview-swipe 1.0 (com.yanzhenjie.recyclerview.swipe.SwipeMenuItem): one menu button.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;

public class SwipeMenuItem {
    String text;
    int backgroundColor, textColor, width, height;

    /**
     * The context is dropped, unlike the library's item, which keeps it to look up resources.
     */
    public SwipeMenuItem(Context context) {
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int px) {
        width = px;
        return this;
    }

    public SwipeMenuItem setHeight(int px) {
        height = px;
        return this;
    }
}
