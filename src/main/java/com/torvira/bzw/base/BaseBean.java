/*
 * Carries a single string res and returns it unchanged from toString, null included.
 */
package com.torvira.bzw.base;

/**
 * ================================================
 * 类简述：最base的BaseBean
 * <p>
 * ================================================
 */
public class BaseBean {
    public String res;

    @Override
    public String toString() {
        return res;
    }
}
