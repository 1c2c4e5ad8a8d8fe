/*
 * Info window that shows only a spinner. getInfoWindow builds a new ProgressBar from the stored
 * context on each call, and that spinner replaces the whole default frame.
 */
package com.torvira.bzw.map.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * 等待中的动画信息窗口
 */
public class InfoWindowAdapterGif implements AMap.InfoWindowAdapter {
    private final Context mContext;

    public InfoWindowAdapterGif(Context context) {
        mContext = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return new ProgressBar(mContext);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
