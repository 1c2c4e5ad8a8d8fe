package com.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of the app's RecyclerView adapters (BaseRecyclerAdapter): rows look their views up by id.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }
}
