/*
 * Fills coupon rows with name, amount, minimum-spend rule and expiry, and passes the tapped coupon
 * and its position to the shared item listener.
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
import com.torvira.bzw.model.bean.CouponListBean;

import java.util.List;

/**
 * 优惠券：名称、金额、使用条件（金额单位分）、有效期
 */
public class CouponListAdapter extends BaseRecyclerAdapter {

    private List<CouponListBean> mList;

    public CouponListAdapter(Context context, List<CouponListBean> list, OnItemClickListeners onItemClickListeners) {
        super(onItemClickListeners, context);
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coupon_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both amounts are divided by 100 and printed with two decimals: couponAmt 500 shows ¥5.00
        // and conAmt 3000 shows 满30.00元可用. The end time is shown as given, after a fixed prefix.
        CouponListBean bean = mList.get(position);
        ((TextView) holder.getView(R.id.tv_coupon_name)).setText(bean.getCouponName());
        ((TextView) holder.getView(R.id.tv_coupon_amt)).setText(String.format("¥%.2f", bean.getCouponAmt() / 100.0));
        ((TextView) holder.getView(R.id.tv_coupon_rule)).setText(String.format("满%.2f元可用", bean.getConAmt() / 100.0));
        ((TextView) holder.getView(R.id.tv_coupon_end_time)).setText("有效期至 " + bean.getEndTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is taken when tapped and the coupon fetched at that index, so a row
                // moved since binding still reports its current entry.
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
