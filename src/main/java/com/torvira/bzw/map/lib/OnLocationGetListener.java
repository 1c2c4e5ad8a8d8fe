/*
 * Callbacks for a position fix and for the address lookup of a coordinate; RegeocodeTask.search
 * only ever calls onRegecodeGet.
 */
package com.torvira.bzw.map.lib;

/**
 * 定位和逆地理编码的回调
 */
public interface OnLocationGetListener {
    void onLocationGet(PositionEntity entity);

    void onRegecodeGet(PositionEntity entity);
}
