/*
 * Retrofit interface for the AMap web services. Each call takes the API key as a query parameter
 * and returns a cold Observable. Only the around search is parsed into a bean; the others return a
 * raw JsonObject.
 */
package com.torvira.bzw.api;

import com.google.gson.JsonObject;
import com.torvira.bzw.model.bean.GDYunMapBean;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * 高德 Web 服务（云图周边检索、逆地理编码、关键字搜索、驾车路径）
 */
public interface AmapService {
    @GET("datasearch/around")
    Observable<GDYunMapBean> gdYunMapSearch(@Query("key") String key, @Query("tableid") String tableId,
                                            @Query("center") String center, @Query("radius") String radius);

    @GET("v3/geocode/regeo")
    Observable<JsonObject> regeo(@Query("key") String key, @Query("location") String location);

    @GET("v3/place/text")
    Observable<JsonObject> placeText(@Query("key") String key, @Query("keywords") String keywords, @Query("city") String city);

    /**
     * A null waypoints argument leaves that query parameter out entirely.
     */
    @GET("v3/direction/driving")
    Observable<JsonObject> driving(@Query("key") String key, @Query("origin") String origin,
                                   @Query("destination") String destination, @Query("waypoints") String waypoints);
}
