/*
 * Read-only result of an AMap cloud map search: status and info strings plus a list of DatasBean
 * results, which reach GDYunMapSearchContract.yunMapSearchSuccess.
 */
package com.torvira.bzw.model.bean;

import java.util.List;

/**
 * 高德云图周边检索结果
 */
public class GDYunMapBean {
    private String status;
    private String info;
    private List<DatasBean> datas;

    public String getStatus() { return status; }
    public String getInfo() { return info; }
    public List<DatasBean> getDatas() { return datas; }

    /**
     * One search result; its location string puts longitude first, the same order that
     * RegeocodeTask.lonLat writes.
     */
    public static class DatasBean {
        /** "经度,纬度" */
        private String _location;
        private String autoImgUrl;

        public String get_location() { return _location; }
        public String getAutoImgUrl() { return autoImgUrl; }
    }
}
