// Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdateFactory). Nothing is drawn, so a bearing changes nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdateFactory {
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate(null, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }
}
