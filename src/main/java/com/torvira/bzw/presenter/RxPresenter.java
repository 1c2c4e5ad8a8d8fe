/*
 * Shared base for the presenters: a subclass builds a request from api() and hands it to call with
 * a success and a failure callback. call subscribes on the io scheduler, observes on the main
 * thread and keeps every subscription in one composite, which detchView empties together with
 * dropping the view.
 */
package com.torvira.bzw.presenter;

import android.util.Log;

import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.api.ApiService;
import com.torvira.bzw.api.HttpResult;
import com.torvira.bzw.base.BasePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 各 Presenter 的共同部分：持有 view，解绑时取消未完成的请求（其结果不再交给 view）
 */
public abstract class RxPresenter<V> implements BasePresenter<V> {
    /**
     * Subclass callbacks read this when a reply arrives, not when the request starts; it is null
     * after detchView.
     */
    protected V mView;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    protected RxPresenter(V view) {
        mView = view;
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detchView() {
        mView = null;
        // clear rather than unsubscribe, so the composite still accepts new requests after a later
        // attachView.
        mSubscriptions.clear();
    }

    protected ApiService api() {
        return ApiClient.getApi();
    }

    /**
     * io 线程请求，主线程回调：code 为 0 交 data 给 ok，否则交 msg 给 fail；网络出错交提示给 fail
     */
    protected <T> void call(Observable<HttpResult<T>> observable, final Action1<T> ok, final Action1<String> fail) {
        mSubscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A result code of 0 means success; any other code, positive or negative,
                    // sends the server's msg to the failure callback.
                    if (result.code == 0) ok.call(result.data);
                    else fail.call(result.msg);
                }, e -> {
                    // The exception is only logged; the view always sees the fixed network-failure
                    // text, never the exception message.
                    Log.e("RxPresenter", "request failed", e);
                    fail.call("网络连接失败，请稍后重试");
                }));
    }
}
