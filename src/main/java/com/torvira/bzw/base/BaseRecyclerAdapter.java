/*
 * Base RecyclerView adapter over ViewHolder that only stores an item-click listener and a context
 * for subclasses, which supply view creation, binding and item count.
 */
package com.torvira.bzw.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    protected OnItemClickListeners mOnItemClickListeners;
    protected Context mContext;

    public BaseRecyclerAdapter(OnItemClickListeners onItemClickListeners, Context context) {
        mOnItemClickListeners = onItemClickListeners;
        mContext = context;
    }
}
