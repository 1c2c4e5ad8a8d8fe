/*
 * One page of the message centre. A RecyclerView built in code, with no layout file, lists the
 * messages handed to newInstance and binds each row's title, content and creation time. The
 * adapter reads mList on every bind and count, so it always shows the list object that the factory
 * stored.
 */
package com.torvira.bzw.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.ViewHolder;
import com.torvira.bzw.R;
import com.torvira.bzw.model.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心的一页：一种类型的消息列表（标题、内容、时间）
 */
public class MessageListFragment extends Fragment {

    /**
     * Starts empty, so a fragment created without the factory shows zero rows instead of failing
     * on a null list.
     */
    private List<MessageBean> mList = new ArrayList<>();

    public static MessageListFragment newInstance(List<MessageBean> list) {
        MessageListFragment fragment = new MessageListFragment();
        // The caller's list is stored as it is, not copied, so later changes to it appear when
        // rows are next bound.
        fragment.mList = list;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                // position runs from 0 to getItemCount() - 1, so it always indexes inside mList.
                MessageBean bean = mList.get(position);
                ((TextView) holder.getView(R.id.tv_message_title)).setText(bean.getTitle());
                ((TextView) holder.getView(R.id.tv_message_content)).setText(bean.getContent());
                ((TextView) holder.getView(R.id.tv_message_time)).setText(bean.getCreateTime());
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        return recyclerView;
    }
}
