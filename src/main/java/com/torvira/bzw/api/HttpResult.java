package com.torvira.bzw.api;

/**
 * 接口返回的统一外层：code 为 0 表示成功，否则 msg 为失败原因
 */
public class HttpResult<T> {
    public int code;
    public String msg;
    public T data;
}
