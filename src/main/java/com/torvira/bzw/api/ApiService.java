/*
 * Retrofit interface for the app's backend. Every method is a POST to a path relative to the base
 * URL, and each reply body is parsed by Gson into HttpResult, with data of the type the method
 * states. Almost all methods send form-encoded fields; upLoadFile sends one multipart part, and
 * queryAutoType sends no parameters. Each method returns a cold RxJava 1 Observable, so no request
 * goes out until something subscribes. Many calls send userId and token as separate fields.
 */
package com.torvira.bzw.api;

import com.torvira.bzw.model.bean.AddCommonAddressBean;
import com.torvira.bzw.model.bean.CarPriceDetialsBean;
import com.torvira.bzw.model.bean.CarTypeBean;
import com.torvira.bzw.model.bean.CouponListBean;
import com.torvira.bzw.model.bean.EndOrderBean;
import com.torvira.bzw.model.bean.ExpressServiceBean;
import com.torvira.bzw.model.bean.IntegralListBean;
import com.torvira.bzw.model.bean.MessageBean;
import com.torvira.bzw.model.bean.OrderDetialsBean;
import com.torvira.bzw.model.bean.OrderListBean;
import com.torvira.bzw.model.bean.PersonInfoBean;
import com.torvira.bzw.model.bean.QuestionDetialsBean;
import com.torvira.bzw.model.bean.SystemDictInfoBean;
import com.torvira.bzw.model.bean.UserInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;

/**
 * 后台接口：POST 表单，返回 {@link HttpResult}
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("api/login")
    Observable<HttpResult<UserInfoBean>> login(@Field("mobile") String mobile, @Field("password") String password);

    /**
     * App.signStr is documented as the signature for the verification-code request; it returns 32
     * lowercase hex characters.
     */
    @FormUrlEncoded
    @POST("api/getMobileCode")
    Observable<HttpResult<Object>> getMobileCode(@Field("mobile") String mobile, @Field("type") String type, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/quickLogin")
    Observable<HttpResult<UserInfoBean>> quickLogin(@Field("mobile") String mobile, @Field("checkCode") String checkCode);

    @FormUrlEncoded
    @POST("api/resetPwd")
    Observable<HttpResult<Object>> resetPwd(@Field("mobile") String mobile, @Field("password") String password,
                                            @Field("checkCode") String checkCode, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/logout")
    Observable<HttpResult<Object>> logout(@Field("userId") String userId);

    /**
     * querySysDict and querySysDictUrl take the same dictType field and return the same list type;
     * they differ only in path.
     */
    @FormUrlEncoded
    @POST("api/querySysDict")
    Observable<HttpResult<List<SystemDictInfoBean>>> querySysDict(@Field("dictType") String dictType);

    @FormUrlEncoded
    @POST("api/querySysDictUrl")
    Observable<HttpResult<List<SystemDictInfoBean>>> querySysDictUrl(@Field("dictType") String dictType);

    @FormUrlEncoded
    @POST("api/messageInfo")
    Observable<HttpResult<List<MessageBean>>> messageInfo(@Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/orderInfoDetail")
    Observable<HttpResult<OrderDetialsBean>> orderInfoDetail(@Field("userId") String userId, @Field("token") String token,
                                                             @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("api/cancelOrder")
    Observable<HttpResult<String>> cancelOrder(@Field("userId") String userId, @Field("token") String token,
                                               @Field("orderId") String orderId, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("api/assessOrder")
    Observable<HttpResult<String>> assessOrder(@Field("userId") String userId, @Field("token") String token, @Field("orderId") String orderId,
                                               @Field("starLevel") String starLevel, @Field("content") String content);

    /**
     * Here orderId comes before token, unlike in orderInfoDetail and cancelOrder. Retrofit names
     * fields by their annotation, so only the Java argument order matters to callers.
     */
    @FormUrlEncoded
    @POST("api/endOrder")
    Observable<HttpResult<EndOrderBean>> endOrder(@Field("userId") String userId, @Field("orderId") String orderId,
                                                  @Field("token") String token, @Field("type") String type);

    /**
     * questionId is an int and is sent as its decimal text: 12 becomes questionId=12.
     */
    @FormUrlEncoded
    @POST("api/queryQuestionDetials")
    Observable<HttpResult<QuestionDetialsBean>> queryQuestionDetials(@Field("questionId") int questionId);

    @FormUrlEncoded
    @POST("api/myInfo")
    Observable<HttpResult<PersonInfoBean>> myInfo(@Field("userId") String userId, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/updateMyInfo")
    Observable<HttpResult<Object>> updateMyInfo(@Field("userId") String userId, @Field("token") String token, @Field("photo") String photo,
                                                @Field("userName") String userName, @Field("userType") String userType,
                                                @Field("trueName") String trueName);

    @Multipart
    @POST("api/upLoadFile")
    Observable<HttpResult<String>> upLoadFile(@Part MultipartBody.Part file);

    /**
     * pageSize and pageNum are sent as decimal text. The same paging pair appears in myCoupon,
     * myPoint, myOrderInfo and expressService.
     */
    @FormUrlEncoded
    @POST("api/myCommonRoute")
    Observable<HttpResult<List<AddCommonAddressBean>>> myCommonRoute(@Field("userId") String userId, @Field("token") String token,
                                                                     @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/delCommonRoute")
    Observable<HttpResult<String>> delCommonRoute(@Field("userId") String userId, @Field("token") String token,
                                                  @Field("routeId") String routeId);

    /**
     * Coordinates are Strings here, while expressService takes doubles. A null routeId is left out
     * of the form.
     */
    @FormUrlEncoded
    @POST("api/saveCommonRoute")
    Observable<HttpResult<String>> saveCommonRoute(@Field("userId") String userId, @Field("token") String token, @Field("routeId") String routeId,
                                                   @Field("startTitle") String startTitle, @Field("startAddr") String startAddr,
                                                   @Field("startLat") String startLat, @Field("startLon") String startLon,
                                                   @Field("endTitle") String endTitle, @Field("endAddr") String endAddr,
                                                   @Field("endLat") String endLat, @Field("endLon") String endLon);

    @FormUrlEncoded
    @POST("api/myCoupon")
    Observable<HttpResult<List<CouponListBean>>> myCoupon(@Field("userId") String userId, @Field("token") String token,
                                                          @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * Unlike the other paged calls, this one returns a single IntegralListBean rather than a List.
     */
    @FormUrlEncoded
    @POST("api/myPoint")
    Observable<HttpResult<IntegralListBean>> myPoint(@Field("userId") String userId, @Field("token") String token,
                                                     @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    @FormUrlEncoded
    @POST("api/myOrderInfo")
    Observable<HttpResult<List<OrderListBean>>> myOrderInfo(@Field("userId") String userId, @Field("token") String token, @Field("status") String status,
                                                            @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    /**
     * lon and lat are doubles written as Double.toString text, so 116.4 is sent as "116.4". lon
     * comes before lat.
     */
    @FormUrlEncoded
    @POST("api/expressService")
    Observable<HttpResult<List<ExpressServiceBean>>> expressService(@Field("userId") String userId, @Field("token") String token,
                                                                    @Field("lon") double lon, @Field("lat") double lat,
                                                                    @Field("keyWords") String keyWords,
                                                                    @Field("pageSize") int pageSize, @Field("pageNum") int pageNum);

    @POST("api/queryAutoType")
    Observable<HttpResult<List<CarTypeBean>>> queryAutoType();

    @FormUrlEncoded
    @POST("api/queryChargeStandard")
    Observable<HttpResult<CarPriceDetialsBean>> queryChargeStandard(@Field("cityCode") String cityCode, @Field("autoType") String autoType);

    @FormUrlEncoded
    @POST("api/checkOpenCity")
    Observable<HttpResult<String>> checkOpenCity(@Field("cityCode") String cityCode);

    @FormUrlEncoded
    @POST("api/submitOrder")
    Observable<HttpResult<String>> submitOrder(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("api/feedBack")
    Observable<HttpResult<String>> feedBack(@Field("userId") String userId, @Field("token") String token,
                                            @Field("content") String content, @Field("telephone") String telephone);
}
