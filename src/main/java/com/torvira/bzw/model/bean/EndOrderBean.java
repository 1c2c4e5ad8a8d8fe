/*
 * Single-field answer delivered to EndOrderContract.View.endOrderSuccess.
 */
package com.torvira.bzw.model.bean;

public class EndOrderBean {
    /** "1" 同意结束，"2" 拒绝 */
    private String type;

    public String getType() { return type; }
}
