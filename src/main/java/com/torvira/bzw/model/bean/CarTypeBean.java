/*
 * Read-only car type entry; a list of these goes to CarDetialsContract.View.queryAutoTypeSuccess,
 * and load and size are kept as text.
 */
package com.torvira.bzw.model.bean;

public class CarTypeBean {
    private String autoType;
    private String autoTypeDesc;
    private String load;
    private String autoSize;

    public String getAutoType() { return autoType; }
    public String getAutoTypeDesc() { return autoTypeDesc; }
    public String getLoad() { return load; }
    public String getAutoSize() { return autoSize; }
}
