/*
 * InfoWindowAdapter calls this when its info-window view is tapped.
 */
package com.torvira.bzw.map;

/**
 * 点击地图标记的信息窗口
 */
public interface OnClickInfoWindowLisener {
    void onClickMarkerInfoWindow();
}
