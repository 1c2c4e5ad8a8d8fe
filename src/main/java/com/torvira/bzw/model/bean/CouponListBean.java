/*
 * Read-only coupon whose amounts are integers in fen, so RouteTask.yuan can format them directly,
 * for example couponAmt 500 as "¥5.00".
 */
package com.torvira.bzw.model.bean;

public class CouponListBean {
    private String couponId;
    private String couponName;
    /** 满多少可用（分） */
    private int conAmt;
    /** 减免金额（分） */
    private int couponAmt;
    private String endTime;

    public String getCouponId() { return couponId; }
    public String getCouponName() { return couponName; }
    public int getConAmt() { return conAmt; }
    public int getCouponAmt() { return couponAmt; }
    public String getEndTime() { return endTime; }
}
