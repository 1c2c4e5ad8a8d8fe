// Stand-in for the AMap map SDK (com.amap.api.maps.model.BitmapDescriptor): a marker icon; nothing is drawn.
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
