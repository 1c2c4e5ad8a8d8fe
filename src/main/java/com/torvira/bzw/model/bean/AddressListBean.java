/*
 * Serializable place picked from a search, holding a title, an address and a latitude and
 * longitude as strings; every field has a setter, so the bean can be built and passed on after a
 * pick.
 */
package com.torvira.bzw.model.bean;

import java.io.Serializable;

/**
 * 搜索选中的地点
 */
public class AddressListBean implements Serializable {
    private String title;
    private String address;
    private String lat;
    private String lon;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLon() { return lon; }
    public void setLon(String lon) { this.lon = lon; }
}
