/*
 * One courier entry, delivered as a list to
 * ExpressServiceContract.View.queryExpressServiceSuccess. Every field has a setter as well as a
 * getter, so entries can also be built in code, and the distance stays as text that includes its
 * unit.
 */
package com.torvira.bzw.model.bean;

public class ExpressServiceBean {
    private String expressName;
    private String courierName;
    private String telephone;
    /** 如 "0.3km" */
    private String distance;

    public String getExpressName() { return expressName; }
    public void setExpressName(String expressName) { this.expressName = expressName; }
    public String getCourierName() { return courierName; }
    public void setCourierName(String courierName) { this.courierName = courierName; }
    public String getTelephone() { return telephone; }
    public void setTelephone(String telephone) { this.telephone = telephone; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
}
