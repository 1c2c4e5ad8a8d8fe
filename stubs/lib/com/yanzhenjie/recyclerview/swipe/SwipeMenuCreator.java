// Stand-in for recyclerview-swipe 1.0 (com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator): fills the menus of
// a row of the given view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
