/*
 * Binds nearby courier entries to rows of company, courier name, phone and distance, each copied
 * straight from the bean, and reports taps with the bean at the current position to the shared
 * item listener.
 */
package com.torvira.bzw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseRecyclerAdapter;
import com.torvira.bzw.model.bean.ExpressServiceBean;

import java.util.List;

/**
 * 附近快递：快递公司、快递员、电话、距离
 */
public class NearExpressRCAdapter extends BaseRecyclerAdapter {

    /**
     * Kept by reference; the item count follows its current size.
     */
    private List<ExpressServiceBean> mList;

    public NearExpressRCAdapter(List<ExpressServiceBean> list, Context context, OnItemClickListeners onItemClickListeners) {
        super(onItemClickListeners, context);
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_near_express_rc, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // No formatting is applied here; each value appears exactly as the bean returns it, so
        // units and number style come from the data.
        ExpressServiceBean bean = mList.get(position);
        ((TextView) holder.getView(R.id.tv_express_name)).setText(bean.getExpressName());
        ((TextView) holder.getView(R.id.tv_courier_name)).setText(bean.getCourierName());
        ((TextView) holder.getView(R.id.tv_express_tel)).setText(bean.getTelephone());
        ((TextView) holder.getView(R.id.tv_express_distance)).setText(bean.getDistance());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time so the bean and position stay matched after the list changes.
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
