// Stand-in for the AMap map SDK (com.amap.api.maps.model.Marker): a marker kept by its AMap. Nothing is drawn, so
// where it sits is not kept.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private String title;
    private boolean infoWindowEnable = true;

    public Marker(AMap map) {
        this.map = map;
    }

    public void setPositionByPixels(int x, int y) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
    }

    public void showInfoWindow() {
        if (infoWindowEnable) map.showInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void destroy() {
        remove();
    }
}
