package com.base;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list set with setData; the subclass supplies the rows (getItem, getItemId, getView).
 */
public abstract class MYBaseAdapter<T> extends BaseAdapter {

    protected List<T> mData;

    public void setData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }
}
