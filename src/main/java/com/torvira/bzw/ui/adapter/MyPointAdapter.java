/*
 * Shows point records in rows of name, time and cost; this class sets no click handler on the
 * rows.
 */
package com.torvira.bzw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseRecyclerAdapter;
import com.torvira.bzw.model.bean.IntegralListBean;

import java.util.List;

/**
 * 积分明细：名目、时间、积分
 */
public class MyPointAdapter extends BaseRecyclerAdapter {

    private List<IntegralListBean.CostListBean> mList;

    public MyPointAdapter(Context context, OnItemClickListeners onItemClickListeners, List<IntegralListBean.CostListBean> list) {
        super(onItemClickListeners, context);
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_point, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Cost is printed as the raw number via String.valueOf with no unit conversion, unlike the
        // fen amounts in the other lists; the creation time is the bean's string as is.
        IntegralListBean.CostListBean bean = mList.get(position);
        ((TextView) holder.getView(R.id.tv_point_name)).setText(bean.getCostName());
        ((TextView) holder.getView(R.id.tv_point_time)).setText(bean.getCreateTime());
        ((TextView) holder.getView(R.id.tv_point_cost)).setText(String.valueOf(bean.getCost()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
