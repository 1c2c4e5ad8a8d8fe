/*
 * Label and value pair; lists of these reach the confirm-order, order-detail and logout views.
 */
package com.torvira.bzw.model.bean;

/**
 * 系统字典项
 */
public class SystemDictInfoBean {
    private String label;
    private String value;

    public String getLabel() { return label; }
    public String getValue() { return value; }
}
