/*
 * Empty class; the common-route list arrives as AddCommonAddressBean items instead.
 */
package com.torvira.bzw.model.bean;

public class CommonUseAddressBean {
}
