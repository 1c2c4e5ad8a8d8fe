package com.base;

import android.content.Context;
import android.view.View;

import com.events.OnItemClickListeners;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

/**
 * Base of adapters shown in a SwipeMenuRecyclerView: like BaseRecyclerAdapter, it keeps the click listener and
 * context; subclasses inflate their row in onCreateContentView and bind it in onBindViewHolder.
 */
public abstract class BaseSwipeBackAdapter extends SwipeMenuAdapter<ViewHolder> {

    protected OnItemClickListeners mOnItemClickListeners;
    protected Context mContext;

    public BaseSwipeBackAdapter(OnItemClickListeners onItemClickListeners, Context context) {
        mOnItemClickListeners = onItemClickListeners;
        mContext = context;
    }

    @Override
    public ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new ViewHolder(realContentView);
    }
}
