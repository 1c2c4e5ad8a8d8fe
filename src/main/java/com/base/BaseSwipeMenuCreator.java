/*
 * Adds one red delete item to the right swipe menu of every row, whatever the view type; nothing
 * is added to the left menu.
 */
package com.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * Gives every swipe row one red "删除" button on the right.
 */
public class BaseSwipeMenuCreator implements SwipeMenuCreator {
    private final Context mContext;

    public BaseSwipeMenuCreator(Context context) {
        mContext = context;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // 70 dp converted to pixels and truncated: density 1.5 gives 105 px, and density 2.75
        // gives 192 px.
        int width = (int) (70 * mContext.getResources().getDisplayMetrics().density);
        // MATCH_PARENT height makes the button as tall as the row.
        swipeRightMenu.addMenuItem(new SwipeMenuItem(mContext)
                .setText("删除")
                .setBackgroundColor(Color.RED)
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
