package com.torvira.bzw.presenter;

import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.api.ApiService;
import com.torvira.bzw.api.HttpResult;
import com.torvira.bzw.base.BasePresenter;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 各 Presenter 的共同部分：持有 view，请求结果只交给仍绑定着的 view，解绑时取消未完成的请求
 */
public abstract class RxPresenter<V> implements BasePresenter<V> {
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
        mSubscriptions.clear();
    }

    protected ApiService api() {
        return ApiClient.getApi();
    }

    protected <T> void call(Observable<HttpResult<T>> observable, final Action1<T> ok, final Action1<String> fail) {
        mSubscriptions.add(ApiClient.call(observable, data -> {
            if (mView != null) ok.call(data);
        }, msg -> {
            if (mView != null) fail.call(msg);
        }));
    }
}
