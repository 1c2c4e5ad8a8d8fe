package com.torvira.bzw.api;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.torvira.bzw.App;
import com.torvira.bzw.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 后台接口与高德 Web 服务的入口。地址取字符串资源，可由系统属性 bzw.base_url / bzw.amap_url 覆盖
 */
public class ApiClient {
    private static final Map<String, Object> SERVICES = new HashMap<>();

    public static String baseUrl() {
        return System.getProperty("bzw.base_url", App.getInstance().getString(R.string.base_url));
    }

    public static String amapUrl() {
        return System.getProperty("bzw.amap_url", App.getInstance().getString(R.string.amap_url));
    }

    public static ApiService getApi() {
        return create(baseUrl(), ApiService.class);
    }

    public static AmapService getAmap() {
        return create(amapUrl(), AmapService.class);
    }

    /** 同一地址只建一次 */
    private static synchronized <S> S create(String url, Class<S> service) {
        String key = service.getName() + " " + url;
        if (!SERVICES.containsKey(key)) {
            SERVICES.put(key, new Retrofit.Builder().baseUrl(url + "/")
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(service));
        }
        return service.cast(SERVICES.get(key));
    }

    /**
     * io 线程请求，主线程回调：code 为 0 交 data 给 ok，否则交 msg 给 fail；网络出错交提示给 fail
     */
    public static <T> Subscription call(Observable<HttpResult<T>> observable, final Action1<T> ok, final Action1<String> fail) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.code == 0) ok.call(result.data);
                    else fail.call(result.msg);
                }, e -> {
                    Log.e("ApiClient", "request failed", e);
                    fail.call("网络连接失败，请稍后重试");
                });
    }
}
