/*
 * Serializable record of one saved route, used by the common-route presenters and read by
 * RouteTask.search. Coordinates are decimal-degree strings that RouteTask parses with
 * Double.parseDouble, and a stop slot counts only when its latitude is non-empty.
 * AddCommonAddressPresenter.saveCommonRoute sends only the start and end fields, so the through
 * slots, chooseType and cityCode are not part of that request. Because the class is Serializable,
 * the whole bean can travel in an Intent or Bundle.
 */
package com.torvira.bzw.model.bean;

import java.io.Serializable;

/**
 * 一条路线：起点、终点、最多三个途经点（经纬度为字符串），以及所选车型、城市编码
 */
public class AddCommonAddressBean implements Serializable {
    /**
     * There is no setter; a null or empty value makes saveCommonRoute add a new route instead of
     * updating an existing one.
     */
    private String routeId;
    private String chooseType;
    private String cityCode;
    private String startTitle;
    private String startAddr;
    /**
     * When this is null, RouteTask.search falls back to the start point set with setStartPoint.
     */
    private String startLat;
    private String startLon;
    private String endTitle;
    private String endAddr;
    /**
     * When this is null, RouteTask.search fails with its prompt message before any request is
     * sent.
     */
    private String endLat;
    private String endLon;
    private String throughTitle1;
    private String throughAddr1;
    /**
     * Waypoint slots are optional and independent: slot 2 may be set while slot 1 is empty, and
     * RouteTask keeps the slots in their order.
     */
    private String throughLat1;
    private String throughLon1;
    private String throughTitle2;
    private String throughAddr2;
    private String throughLat2;
    private String throughLon2;
    private String throughTitle3;
    private String throughAddr3;
    private String throughLat3;
    private String throughLon3;

    public String getRouteId() { return routeId; }
    public String getChooseType() { return chooseType; }
    public void setChooseType(String chooseType) { this.chooseType = chooseType; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getStartTitle() { return startTitle; }
    public void setStartTitle(String startTitle) { this.startTitle = startTitle; }
    public String getStartAddr() { return startAddr; }
    public void setStartAddr(String startAddr) { this.startAddr = startAddr; }
    public String getStartLat() { return startLat; }
    public void setStartLat(String startLat) { this.startLat = startLat; }
    public String getStartLon() { return startLon; }
    public void setStartLon(String startLon) { this.startLon = startLon; }
    public String getEndTitle() { return endTitle; }
    public void setEndTitle(String endTitle) { this.endTitle = endTitle; }
    public String getEndAddr() { return endAddr; }
    public void setEndAddr(String endAddr) { this.endAddr = endAddr; }
    public String getEndLat() { return endLat; }
    public void setEndLat(String endLat) { this.endLat = endLat; }
    public String getEndLon() { return endLon; }
    public void setEndLon(String endLon) { this.endLon = endLon; }
    public String getThroughTitle1() { return throughTitle1; }
    public void setThroughTitle1(String throughTitle1) { this.throughTitle1 = throughTitle1; }
    public String getThroughAddr1() { return throughAddr1; }
    public void setThroughAddr1(String throughAddr1) { this.throughAddr1 = throughAddr1; }
    public String getThroughLat1() { return throughLat1; }
    public void setThroughLat1(String throughLat1) { this.throughLat1 = throughLat1; }
    public String getThroughLon1() { return throughLon1; }
    public void setThroughLon1(String throughLon1) { this.throughLon1 = throughLon1; }
    public String getThroughTitle2() { return throughTitle2; }
    public void setThroughTitle2(String throughTitle2) { this.throughTitle2 = throughTitle2; }
    public String getThroughAddr2() { return throughAddr2; }
    public void setThroughAddr2(String throughAddr2) { this.throughAddr2 = throughAddr2; }
    public String getThroughLat2() { return throughLat2; }
    public void setThroughLat2(String throughLat2) { this.throughLat2 = throughLat2; }
    public String getThroughLon2() { return throughLon2; }
    public void setThroughLon2(String throughLon2) { this.throughLon2 = throughLon2; }
    public String getThroughTitle3() { return throughTitle3; }
    public void setThroughTitle3(String throughTitle3) { this.throughTitle3 = throughTitle3; }
    public String getThroughAddr3() { return throughAddr3; }
    public void setThroughAddr3(String throughAddr3) { this.throughAddr3 = throughAddr3; }
    public String getThroughLat3() { return throughLat3; }
    public void setThroughLat3(String throughLat3) { this.throughLat3 = throughLat3; }
    public String getThroughLon3() { return throughLon3; }
    public void setThroughLon3(String throughLon3) { this.throughLon3 = throughLon3; }
}
