/*
 * Shows car types as single-line rows, drawing the row at the stored tag position in the app's
 * orange and all others in dark grey; row clicks go to the shared item listener with that row's
 * bean.
 */
package com.torvira.bzw.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.torvira.bzw.App;
import com.torvira.bzw.R;
import com.torvira.bzw.base.BaseRecyclerAdapter;
import com.torvira.bzw.model.bean.CarTypeBean;

import java.util.List;

/**
 * 车型列表，选中的一行为橙色
 */
public class ChooseCarAdatper extends BaseRecyclerAdapter {
    private final List<CarTypeBean> mList;
    /**
     * Index of the highlighted row; -1 matches no position, so nothing is orange until a position
     * is tagged.
     */
    private int mTagPosition = -1;

    public ChooseCarAdatper(List<CarTypeBean> list, Context context, OnItemClickListeners onItemClickListeners) {
        super(onItemClickListeners, context);
        mList = list;
    }

    /**
     * 标记选中的车型
     */
    public void getTagPosition(int position) {
        // Only stores the index; rows change colour when they are next bound, so the adapter has
        // to be refreshed for the change to show.
        mTagPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_choose_car_adatper, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CarTypeBean bean = mList.get(position);
        TextView tvCarType = holder.getView(R.id.tv_car_type);
        tvCarType.setText(bean.getAutoTypeDesc());
        tvCarType.setTextColor(position == mTagPosition ? App.TEXT_ORANGE : 0xFF333333);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is the one captured at bind time, while the position is read when the
                // row is clicked.
                mOnItemClickListeners.onItemClick(holder, bean, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
