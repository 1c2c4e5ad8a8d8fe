/*
 * Renders order rows with route, time, amount and a status label, and routes taps on the detail
 * link and on the status label to one OnClickListener with the row's current position and the
 * tapped view.
 */
package com.torvira.bzw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseRecyclerAdapter;
import com.torvira.bzw.model.bean.OrderListBean;

import java.util.List;

/**
 * 我的订单列表：起点、终点、下单时间、金额（分）、状态；"查看详情"和状态文字都回调 onClickTO。
 */
public class OrderRecyclerViewAdapter extends BaseRecyclerAdapter {

    /**
     * Indexed by the numeric status string: "5" parses to 5 and shows 待支付, while 0 maps to an
     * empty label. Status must be a numeric string from 0 to 7.
     */
    private static final String[] STATUS_TEXT = {"", "待派单", "派单中", "司机已接单", "已取消", "待支付", "待评价", "已完成"};

    public interface OnClickListener {
        void onClickTO(int position, View view);
    }

    private List<OrderListBean> mList;
    private OnClickListener mOnClickListener;

    public OrderRecyclerViewAdapter(List<OrderListBean> mList, Context mContext) {
        // No item listener goes to the base; row clicks use this class's own interface instead.
        super(null, mContext);
        this.mList = mList;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        OrderListBean bean = mList.get(position);
        ((TextView) holder.getView(R.id.tv_order_start)).setText(bean.getStartTitle());
        ((TextView) holder.getView(R.id.tv_order_end)).setText(bean.getEndTitle());
        ((TextView) holder.getView(R.id.tv_order_time)).setText(bean.getCreateTime());
        ((TextView) holder.getView(R.id.tv_order_amount)).setText(String.format("¥%.2f", bean.getActualAmt() / 100.0));
        ((TextView) holder.getView(R.id.tv_order_status_type)).setText(STATUS_TEXT[Integer.parseInt(bean.getStatus())]);
        // Amounts above are in fen, so 2990 shows ¥29.90. One listener serves both views; the
        // callee tells them apart by the view passed in.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickListener must have been called before any tap, since the listener is
                // used without a null check.
                mOnClickListener.onClickTO(holder.getAdapterPosition(), v);
            }
        };
        holder.getView(R.id.tv_checkout_status).setOnClickListener(click);
        holder.getView(R.id.tv_order_status_type).setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
