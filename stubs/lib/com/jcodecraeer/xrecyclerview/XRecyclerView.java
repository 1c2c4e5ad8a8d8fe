// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview.XRecyclerView): a plain RecyclerView; it draws no
// pull-to-refresh header or load-more footer, so the style and enable setters the app calls change nothing.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class XRecyclerView extends RecyclerView {
    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
    }

    public void setLoadingMoreEnabled(boolean enabled) {
    }
}
