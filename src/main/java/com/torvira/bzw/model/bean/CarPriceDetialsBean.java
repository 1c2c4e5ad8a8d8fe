/*
 * Read-only price rule; RouteTask.estimate parses each getter with Double.parseDouble, so each
 * value must be number text such as "1000", "5" or "200".
 */
package com.torvira.bzw.model.bean;

import java.io.Serializable;

/**
 * 计价标准：起步价（分）含起步里程（公里），超出部分按每公里价（分）
 */
public class CarPriceDetialsBean implements Serializable {
    private String startPrice;
    private String startDistance;
    private String perKmPrice;

    public String getStartPrice() { return startPrice; }
    public String getStartDistance() { return startDistance; }
    public String getPerKmPrice() { return perKmPrice; }
}
