/*
 * Read-only order summary for the MyOrderInfoContract.View list; actualAmt is an int in fen, so
 * RouteTask.yuan(2350) shows it as "¥23.50".
 */
package com.torvira.bzw.model.bean;

public class OrderListBean {
    private String orderId;
    private String status;
    private String startTitle;
    private String endTitle;
    private String createTime;
    /** 分 */
    private int actualAmt;

    public String getOrderId() { return orderId; }
    public String getStatus() { return status; }
    public String getStartTitle() { return startTitle; }
    public String getEndTitle() { return endTitle; }
    public String getCreateTime() { return createTime; }
    public int getActualAmt() { return actualAmt; }
}
