/*
 * Binds a list of strings to single-text rows and reports taps to the shared item listener with
 * the tapped string and its position.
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

import java.util.List;

/**
 * 一行一段文字（问题的选项、帮助中心的问题）
 */
public class CommonQuestionDetialsAdapter extends BaseRecyclerAdapter {

    /**
     * Held by reference, so a caller that edits the list and then notifies the adapter changes the
     * rows shown.
     */
    private List<String> mList;

    public CommonQuestionDetialsAdapter(Context context, OnItemClickListeners onItemClickListeners, List<String> list) {
        super(onItemClickListeners, context);
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_question_detials, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ((TextView) holder.getView(R.id.tv_option)).setText(mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time and used to fetch the string, so the listener gets
                // the entry currently at that row even if the list shifted after binding.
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
