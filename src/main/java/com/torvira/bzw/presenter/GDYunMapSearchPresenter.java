/*
 * Queries the AMap cloud-map service for records around a point and reports the record list or an
 * error text to a GDYunMapSearchContract view. Unlike the RxPresenter subclasses it keeps no
 * subscription and has no detach step, so nothing here cancels a search in flight.
 */
package com.torvira.bzw.presenter;

import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.presenter.Contract.GDYunMapSearchContract;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 高德云图周边检索（附近车辆）
 */
public class GDYunMapSearchPresenter {
    private final GDYunMapSearchContract mView;

    public GDYunMapSearchPresenter(GDYunMapSearchContract view) {
        mView = view;
    }

    /** center 为 "经度,纬度"，radius 单位米；filter、limit、page、sortrule 调用处均为 null，不提交 */
    public void gdYunMapSearch(String key, String tableId, String filter, String center, String radius,
                               String limit, String page, String sortrule) {
        ApiClient.getAmap().gdYunMapSearch(key, tableId, center, radius)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The reply carries its own status string and only "1" counts as success;
                    // otherwise the service's info text becomes the failure message, while
                    // transport errors get a fixed network-failure text.
                    if ("1".equals(bean.getStatus())) mView.yunMapSearchSuccess(bean.getDatas());
                    else mView.yunMapSearchFail(bean.getInfo());
                }, e -> mView.yunMapSearchFail("网络连接失败，请稍后重试"));
    }
}
