// Stand-in for the AMap map SDK (com.amap.api.maps.CameraUpdate): a change of the camera; null parts stay as they are.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
