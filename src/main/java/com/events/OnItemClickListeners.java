package com.events;

import com.base.ViewHolder;

/**
 * Row click callback of the app's RecyclerView adapters (BaseRecyclerAdapter): the row's holder, its data and position.
 */
public interface OnItemClickListeners {

    void onItemClick(ViewHolder holder, Object data, int position);
}
