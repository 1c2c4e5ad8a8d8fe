// Stand-in for recyclerview-swipe 1.0 (com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener):
// told which menu button of which row was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface OnSwipeMenuItemClickListener {
    void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction);
}
