/*
 * Read-only full order record delivered to OrderDetialsContract.View.orderInfoDetailSuccess, and
 * so also to evaluate views, whose contract extends that view. It carries driver, vehicle, place,
 * contact, service and timing fields as text, with starLevel and serverCnt as integers.
 */
package com.torvira.bzw.model.bean;

public class OrderDetialsBean {
    private String orderNo;
    private String status;
    /** 司机电话、姓名 */
    private String telephone;
    private String trueName;
    private String autoNum;
    private String autoTypeDesc;
    private String cityName;
    private int starLevel;
    private String bookingTime;
    private String createTime;
    private String startTitle;
    private String startAddress;
    private String endTitle;
    private String endAddress;
    private String consignor;
    private String consignorTel;
    private String receiver;
    private String receiverTel;
    private String baseServer;
    private String upgradeServer;
    private String remarks;
    /** 分 */
    private float actualAmt;
    private int serverCnt;

    public String getOrderNo() { return orderNo; }
    public String getStatus() { return status; }
    public String getTelephone() { return telephone; }
    public String getTrueName() { return trueName; }
    public String getAutoNum() { return autoNum; }
    public String getAutoTypeDesc() { return autoTypeDesc; }
    public String getCityName() { return cityName; }
    public int getStarLevel() { return starLevel; }
    public String getBookingTime() { return bookingTime; }
    public String getCreateTime() { return createTime; }
    public String getStartTitle() { return startTitle; }
    public String getStartAddress() { return startAddress; }
    public String getEndTitle() { return endTitle; }
    public String getEndAddress() { return endAddress; }
    public String getConsignor() { return consignor; }
    public String getConsignorTel() { return consignorTel; }
    public String getReceiver() { return receiver; }
    public String getReceiverTel() { return receiverTel; }
    public String getBaseServer() { return baseServer; }
    public String getUpgradeServer() { return upgradeServer; }
    public String getRemarks() { return remarks; }
    public float getActualAmt() { return actualAmt; }
    public int getServerCnt() { return serverCnt; }
}
