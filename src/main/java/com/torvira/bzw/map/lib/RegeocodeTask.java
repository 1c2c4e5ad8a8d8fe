/*
 * Turns a latitude and longitude into address parts by calling the AMap web regeo service through
 * ApiClient, and provides helpers that RouteTask also uses. regeo builds a PositionEntity with the
 * query coordinates and sends the request through amap, so it runs on an io thread and answers on
 * the main thread. It then copies JSON fields into the entity through str. search wraps regeo and
 * hands the entity to the listener set with setOnLocationGetListener.
 */
package com.torvira.bzw.map.lib;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torvira.bzw.R;
import com.torvira.bzw.api.ApiClient;

import java.util.Locale;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 逆地理编码：经纬度 → 地址（高德 Web 服务 regeo）
 */
public class RegeocodeTask {
    private final Context mContext;
    private OnLocationGetListener mOnLocationGetListener;

    public RegeocodeTask(Context context) {
        // Keeps the application context, not the caller's, so a long-lived task does not hold on
        // to an Activity; the context is only used to read the API key string.
        mContext = context.getApplicationContext();
    }

    public void setOnLocationGetListener(OnLocationGetListener listener) {
        mOnLocationGetListener = listener;
    }

    /**
     * The listener is read when the response arrives, not when search is called, so setting or
     * clearing it in between decides who gets the result; with no listener the result is dropped.
     */
    public void search(double lat, double lon) {
        regeo(mContext, lat, lon, new Action1<PositionEntity>() {
            @Override
            public void call(PositionEntity entity) {
                if (mOnLocationGetListener != null) mOnLocationGetListener.onRegecodeGet(entity);
            }
        });
    }

    /**
     * 结果带查询的经纬度；查询失败时地址等字段为 null
     */
    static void regeo(Context context, double lat, double lon, final Action1<PositionEntity> done) {
        // The entity carries the query coordinates from the start, so both the success path and
        // the error path hand back a point even when no address was found.
        final PositionEntity entity = new PositionEntity();
        entity.latitue = lat;
        entity.longitude = lon;
        amap(ApiClient.getAmap().regeo(context.getString(R.string.amap_key), lonLat(lat, lon)), new Action1<JsonObject>() {
            @Override
            public void call(JsonObject json) {
                JsonObject regeocode = json.getAsJsonObject("regeocode");
                // A response without a regeocode object skips every address field and leaves them
                // null; when the object is present, missing or empty fields become "" through str.
                if (regeocode != null) {
                    JsonObject component = regeocode.getAsJsonObject("addressComponent");
                    entity.address = str(regeocode, "formatted_address");
                    entity.provience = str(component, "province");
                    entity.city = str(component, "city");
                    entity.cityCode = str(component, "citycode");
                    entity.distract = str(component, "district");
                    // streetNumber sits one level deeper; the null check on component avoids
                    // calling into a missing object, and str returns "" for a null object.
                    entity.street = str(component == null ? null : component.getAsJsonObject("streetNumber"), "street");
                }
                done.call(entity);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors still reach done, so callers are not left waiting; they can only tell a
                // failure apart by the null address fields.
                done.call(entity);
            }
        });
    }

    /**
     * 高德 Web 服务请求：io 线程发出，主线程回调
     */
    public static Subscription amap(Observable<JsonObject> observable, Action1<JsonObject> ok, Action1<Throwable> fail) {
        // Both callbacks run on the Android main thread, so they may touch views; a caller can
        // unsubscribe the returned Subscription to stop them from firing.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ok, fail);
    }

    /**
     * 高德坐标串 "经度,纬度"，最多 6 位小数
     */
    public static String lonLat(double lat, double lon) {
        // Always writes six decimals with longitude first: lat 39.9 and lon 116.4 give
        // "116.400000,39.900000"; Locale.US keeps the decimal separator a point.
        return String.format(Locale.US, "%.6f,%.6f", lon, lat);
    }

    /**
     * 字符串字段；缺少或为空数组（高德对空值返回 []）时为 ""
     */
    public static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        // Returns "" for a null object, a missing key, JSON null, or any array or object value; a
        // number primitive comes back as its text, so 5 becomes "5".
        return element != null && element.isJsonPrimitive() ? element.getAsString() : "";
    }
}
