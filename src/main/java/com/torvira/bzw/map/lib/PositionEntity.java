/*
 * Mutable holder for one point: coordinates in degrees plus the address parts that
 * RegeocodeTask.regeo fills in, which stay null when the lookup fails.
 */
package com.torvira.bzw.map.lib;

/**
 * 一个位置：经纬度和逆地理编码得到的地址
 */
public class PositionEntity {
    public double latitue;
    public double longitude;
    public String address;
    public String provience;
    public String city;
    public String cityCode;
    public String distract;
    public String street;
}
