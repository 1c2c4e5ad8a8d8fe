// Stand-in for recyclerview-swipe 1.0 (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView): a horizontal
// swipe to the left on a row of a SwipeMenuAdapter shows that row's menu; tapping a menu button tells the listener.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class SwipeMenuRecyclerView extends RecyclerView implements Closeable {
    public static final int RIGHT_DIRECTION = -1;

    SwipeMenuCreator creator;
    private OnSwipeMenuItemClickListener listener;
    private SwipeMenuAdapter.Row openRow;
    private float downX, downY;
    private final int slop;

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.creator = creator;
    }

    public void setSwipeMenuItemClickListener(OnSwipeMenuItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return swipe(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return swipe(e) || super.onTouchEvent(e);
    }

    /** Opens the row under the touch once the finger has moved left past the touch slop, more than vertically. */
    private boolean swipe(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - downX;
            View child = findChildViewUnder(downX, downY);
            if (dx < -slop && -dx > Math.abs(e.getY() - downY) && child instanceof SwipeMenuAdapter.Row) {
                smoothCloseMenu();
                openRow = (SwipeMenuAdapter.Row) child;
                openRow.menu.setVisibility(VISIBLE);
                return true;
            }
        }
        return false;
    }

    @Override
    public void smoothCloseMenu() {
        if (openRow != null) openRow.menu.setVisibility(GONE);
        openRow = null;
    }

    /** A recycled row comes back closed. */
    @Override
    public void onChildDetachedFromWindow(View child) {
        if (child == openRow) smoothCloseMenu();
    }

    void onMenuItemClick(View row, int menuPosition) {
        if (listener != null) listener.onItemClick(this, getChildAdapterPosition(row), menuPosition, RIGHT_DIRECTION);
    }
}
