// Stand-in for the AMap map SDK (com.amap.api.maps.model.Marker): a marker kept by its AMap.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private String title;
    private boolean infoWindowEnable = true;
    private int pixelX = -1, pixelY = -1;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    /** Pins the marker to a screen point (pixels in the MapView), so it stays there while the map pans. */
    public void setPositionByPixels(int x, int y) {
        pixelX = x;
        pixelY = y;
    }

    public int getPixelX() {
        return pixelX;
    }

    public int getPixelY() {
        return pixelY;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) hideInfoWindow();
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public void showInfoWindow() {
        if (infoWindowEnable) map.showInfoWindow(this);
    }

    public void hideInfoWindow() {
        map.hideInfoWindow(this);
    }

    public void remove() {
        map.removeMarker(this);
    }

    public void destroy() {
        remove();
    }
}
