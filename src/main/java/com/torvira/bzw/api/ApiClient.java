/*
 * Builds and caches Retrofit proxies for the backend and the AMap web service, with Gson parsing
 * and RxJava 1 Observables. URLs are resolved on every call, so these methods need App.onCreate to
 * have run.
 */
package com.torvira.bzw.api;

import com.torvira.bzw.App;
import com.torvira.bzw.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 后台接口与高德 Web 服务的入口。地址取字符串资源，可由系统属性 bzw.base_url / bzw.amap_url 覆盖
 */
public class ApiClient {
    private static final Map<String, Object> SERVICES = new HashMap<>();

    public static String baseUrl() {
        return System.getProperty("bzw.base_url", App.getInstance().getString(R.string.base_url));
    }

    public static ApiService getApi() {
        return create(baseUrl(), ApiService.class);
    }

    public static AmapService getAmap() {
        return create(System.getProperty("bzw.amap_url", App.getInstance().getString(R.string.amap_url)), AmapService.class);
    }

    /** 同一地址只建一次 */
    private static synchronized <S> S create(String url, Class<S> service) {
        // The key combines interface and URL, so an overridden URL gets its own proxy while repeat
        // calls reuse the cached one.
        String key = service.getName() + " " + url;
        if (!SERVICES.containsKey(key)) {
            // Retrofit requires a base URL that ends in "/", which is added here. create() sets no
            // scheduler, so each request runs on the thread that subscribes.
            SERVICES.put(key, new Retrofit.Builder().baseUrl(url + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build().create(service));
        }
        return service.cast(SERVICES.get(key));
    }
}
