/*
 * Gets the driving distance in metres for a saved route from the AMap web driving service and
 * turns a distance into a price in fen. search builds longitude-first coordinate strings for the
 * origin, up to three waypoints and the destination. When the route has no start coordinates, it
 * uses the point given to setStartPoint. It then reports through onDistance or onFail on the main
 * thread. estimate and yuan are pure helpers for pricing and display.
 */
package com.torvira.bzw.map.lib;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvira.bzw.R;
import com.torvira.bzw.api.ApiClient;
import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.model.bean.CarPriceDetialsBean;

import java.util.Locale;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.Subscriptions;

/**
 * 驾车路线：起点经停靠地到终点的距离（高德 Web 服务 driving），以及按距离估价
 */
public class RouteTask {
    /**
     * One shared instance is created on the first getInstance call, so the start point stored on
     * it is seen by every caller.
     */
    private static RouteTask mRouteTask;
    private final Context mContext;
    private PositionEntity mStartPoint;

    private RouteTask(Context context) {
        mContext = context.getApplicationContext();
    }

    public static RouteTask getInstance(Context context) {
        if (mRouteTask == null) mRouteTask = new RouteTask(context);
        return mRouteTask;
    }

    /**
     * 定位得到的起点；路线没有起点坐标时用它
     */
    public void setStartPoint(PositionEntity startPoint) {
        mStartPoint = startPoint;
    }

    /**
     * 计算 bean 的路线距离（米）：起点 → 停靠地1..3 → 终点
     */
    public Subscription search(AddCommonAddressBean bean, final Action1<Integer> onDistance, final Action1<String> onFail) {
        // Route start coordinates take priority, then the located point; if neither exists, origin
        // stays null and the request is refused below.
        String origin = bean.getStartLat() != null ? point(bean.getStartLat(), bean.getStartLon())
                : mStartPoint == null ? null : RegeocodeTask.lonLat(mStartPoint.latitue, mStartPoint.longitude);
        String waypoints = "";
        String[][] through = {{bean.getThroughLat1(), bean.getThroughLon1()}, {bean.getThroughLat2(), bean.getThroughLon2()},
                {bean.getThroughLat3(), bean.getThroughLon3()}};
        for (String[] p : through) {
            // Slots are joined in order 1, 2, 3 with ";", and a slot is skipped when its latitude
            // is null or empty: if only slots 1 and 3 are set, the result is
            // "lon1,lat1;lon3,lat3".
            if (p[0] != null && !p[0].isEmpty()) waypoints += (waypoints.isEmpty() ? "" : ";") + point(p[0], p[1]);
        }
        // This check runs after the waypoints are built, so a waypoint coordinate that is not
        // number text makes point throw from Double.parseDouble before it is reached.
        if (origin == null || bean.getEndLat() == null) {
            onFail.call("请选择起点和终点");
            // Here onFail runs synchronously on the caller's thread, and the empty Subscription
            // keeps the return value safe to unsubscribe.
            return Subscriptions.empty();
        }
        return RegeocodeTask.amap(ApiClient.getAmap().driving(mContext.getString(R.string.amap_key), origin,
                point(bean.getEndLat(), bean.getEndLon()), waypoints.isEmpty() ? null : waypoints), new Action1<JsonObject>() {
            @Override
            public void call(JsonObject json) {
                JsonObject route = json.getAsJsonObject("route");
                JsonArray paths = route == null ? null : route.getAsJsonArray("paths");
                if (paths != null && paths.size() > 0) {
                    // Only the first path is used; its distance field is read as an int number of
                    // metres.
                    onDistance.call(paths.get(0).getAsJsonObject().get("distance").getAsInt());
                } else {
                    onFail.call("路线规划失败");
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onFail.call("网络连接失败，请稍后重试");
            }
        });
    }

    private static String point(String lat, String lon) {
        // Both strings must be number text; the latitude and longitude are swapped into the
        // longitude-first order by lonLat.
        return RegeocodeTask.lonLat(Double.parseDouble(lat), Double.parseDouble(lon));
    }

    /**
     * 预估价（分）：起步价含起步里程（公里），超出部分按公里单价按比例计，四舍五入到分
     */
    public static int estimate(CarPriceDetialsBean price, int distance) {
        // Example: a start price of "1000" fen covering "5" km and "200" fen per km, with a
        // distance of 8500 m, gives beyondKm 3.5 and 1000 + 3.5 × 200 = 1700 fen.
        double beyondKm = distance / 1000.0 - Double.parseDouble(price.getStartDistance());
        // Math.max keeps a trip shorter than the start distance at the start price instead of
        // lowering the price.
        return (int) Math.round(Double.parseDouble(price.getStartPrice())
                + Math.max(0, beyondKm) * Double.parseDouble(price.getPerKmPrice()));
    }

    /**
     * 分 → "¥x.xx"
     */
    public static String yuan(int fen) {
        // Dividing by 100.0 keeps the cents: 1700 gives "¥17.00" and 5 gives "¥0.05".
        return String.format(Locale.US, "¥%.2f", fen / 100.0);
    }
}
