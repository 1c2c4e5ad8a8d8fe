// Stand-in for recyclerview-swipe 1.0 (com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter): puts each row's
// content beside the creator's right-menu buttons, which stay hidden until SwipeMenuRecyclerView opens the row.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        final SwipeMenuRecyclerView list = (SwipeMenuRecyclerView) parent;
        SwipeMenu right = new SwipeMenu();
        // Only the right menu is kept: the left SwipeMenu the creator fills is thrown away, so
        // left-side buttons never appear, while the library shows them when a row is swiped to the
        // right.
        list.creator.onCreateMenu(new SwipeMenu(), right, viewType);

        Context c = parent.getContext();
        final Row row = new Row(c);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(content, new LinearLayout.LayoutParams(0, content.getLayoutParams().height, 1));
        row.menu = new LinearLayout(c);
        row.menu.setVisibility(View.GONE);
        row.addView(row.menu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (int i = 0; i < right.items.size(); i++) {
            SwipeMenuItem item = right.items.get(i);
            TextView button = new TextView(c);
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextColor(item.textColor);
            button.setBackgroundColor(item.backgroundColor);
            final int menuPosition = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    list.onMenuItemClick(row, menuPosition);
                }
            });
            row.menu.addView(button, new LinearLayout.LayoutParams(item.width, item.height));
        }
        return onCompatCreateViewHolder(row, viewType);
    }

    /** A row: the content, then the right menu (GONE while closed). */
    static class Row extends LinearLayout {
        LinearLayout menu;

        Row(Context context) {
            super(context);
        }
    }
}
