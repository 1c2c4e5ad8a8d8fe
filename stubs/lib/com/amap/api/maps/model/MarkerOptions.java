// Stand-in for the AMap map SDK (com.amap.api.maps.model.MarkerOptions): what a new marker looks like. Nothing is
// drawn, so none of it is kept.
package com.amap.api.maps.model;

public class MarkerOptions {
    public MarkerOptions setFlat(boolean flat) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
