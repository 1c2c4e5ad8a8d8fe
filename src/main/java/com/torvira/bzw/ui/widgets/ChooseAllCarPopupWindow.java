/*
 * Popup that lists every car type in a three-column grid. Picking one posts EventCenter code 1025
 * with the row's position and closes the popup. The receiver reads that position against the list
 * it passed in, so the order of both must match.
 */
package com.torvira.bzw.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.github.obsessive.library.eventbus.EventCenter;
import com.torvira.bzw.model.bean.CarTypeBean;
import com.torvira.bzw.ui.adapter.ChooseCarAdatper;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 全部车型弹窗：点选一个车型后发出事件 1025（车型在列表中的位置）并关闭
 */
public class ChooseAllCarPopupWindow extends PopupWindow implements OnItemClickListeners {

    public ChooseAllCarPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, List<CarTypeBean> list) {
        super(context, attrs, defStyleAttr);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new ChooseCarAdatper(list, context, this));
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with outside touch lets a tap outside close the popup; being
        // focusable lets it take key events such as back.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onItemClick(ViewHolder holder, Object data, int position) {
        // Posted before dismiss, so the receiver gets the position while the popup is closing.
        EventBus.getDefault().post(new EventCenter<Integer>(1025, position));
        dismiss();
    }
}
