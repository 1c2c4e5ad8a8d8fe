/*
 * Lists saved routes as swipeable rows showing start and end titles; taps pass the route bean at
 * the row's current position to the shared item listener.
 */
package com.torvira.bzw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseSwipeBackAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.bzw.R;
import com.torvira.bzw.model.bean.AddCommonAddressBean;

import java.util.List;

/**
 * 常用路线：起点、终点；侧滑菜单由 SwipeMenuRecyclerView 加上
 */
public class CommonUseAddressRCAdapter extends BaseSwipeBackAdapter {

    private List<AddCommonAddressBean> mList;

    public CommonUseAddressRCAdapter(Context context, OnItemClickListeners onItemClickListeners, List<AddCommonAddressBean> list) {
        super(onItemClickListeners, context);
        mList = list;
    }

    /**
     * Returns only the row content; this class creates no ViewHolder itself, so holder creation is
     * left to BaseSwipeBackAdapter.
     */
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(mContext).inflate(R.layout.item_common_use_address_rc, parent, false);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Only the titles are shown; the addresses and coordinates in the bean are not displayed.
        AddCommonAddressBean bean = mList.get(position);
        ((TextView) holder.getView(R.id.tv_start_title)).setText(bean.getStartTitle());
        ((TextView) holder.getView(R.id.tv_end_title)).setText(bean.getEndTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the bean up again at tap time rather than capturing it at bind, so the
                // callback matches the row's current position.
                int p = holder.getAdapterPosition();
                mOnItemClickListeners.onItemClick(holder, mList.get(p), p);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
