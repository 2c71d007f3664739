/*
 * Declares Retrofit POST calls to two server routes that take an app UUID in the path, a JSON
 * request body and the same six loyalty headers. Methods on the /oauth route add an Authorization
 * header, while those on the /api/mobile/v2 route send none. Every method returns an unexecuted
 * Call<ResponseBody>, so the caller must execute or enqueue it and parse the raw body. Several
 * methods share an identical route and parameter list, so the server can tell them apart only by
 * the body the caller builds.
 */
package ly.warp.sdk.io.volley;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    // Without Authorization header
    @Headers({ "Content-Type: application/json" })
    @POST("/api/mobile/v2/{appUuid}/context/")
    Call<ResponseBody> getCouponsets(@Path("appUuid") String appUuid, @Body RequestBody body,
                                     @Header("loyalty-date") String loyaltyDate,
                                     @Header("loyalty-bundle-id") String loyaltyBundleId,
                                     @Header("unique-device-id") String uniqueDeviceId,
                                     @Header("channel") String channel,
                                     @Header("loyalty-web-id") String loyaltyWebId,
                                     @Header("loyalty-signature") String loyaltySignature);


    /**
     * Overload of getCouponsets with an extra Authorization header. It posts to the /oauth path,
     * which has no trailing slash, unlike the /api/mobile/v2 path above. Java tells the two
     * overloads apart only by argument count, so passing a ninth argument chooses this endpoint.
     */
    @Headers({ "Content-Type: application/json" })
    @POST("/oauth/{appUuid}/context")
    Call<ResponseBody> getCouponsets(@Path("appUuid") String appUuid, @Body RequestBody body,
                                     @Header("loyalty-date") String loyaltyDate,
                                     @Header("loyalty-bundle-id") String loyaltyBundleId,
                                     @Header("unique-device-id") String uniqueDeviceId,
                                     @Header("channel") String channel,
                                     @Header("loyalty-web-id") String loyaltyWebId,
                                     @Header("loyalty-signature") String loyaltySignature,
                                     @Header("Authorization") String authorization);

    /**
     * Uses the same route, annotations and parameter order as the nine-argument getCouponsets
     * overload. A request therefore differs from one made by that overload only in the body the
     * caller passes. For example, appUuid "abc" posts to /oauth/abc/context in both cases.
     */
    @Headers({ "Content-Type: application/json" })
    @POST("/oauth/{appUuid}/context")
    Call<ResponseBody> getUserCoupons(@Path("appUuid") String appUuid, @Body RequestBody body,
                                      @Header("loyalty-date") String loyaltyDate,
                                      @Header("loyalty-bundle-id") String loyaltyBundleId,
                                      @Header("unique-device-id") String uniqueDeviceId,
                                      @Header("channel") String channel,
                                      @Header("loyalty-web-id") String loyaltyWebId,
                                      @Header("loyalty-signature") String loyaltySignature,
                                      @Header("Authorization") String authorization);

    /**
     * Has the same authorized route and headers as getUserCoupons. Any difference in what the
     * server returns comes only from the request body.
     */
    @Headers({ "Content-Type: application/json" })
    @POST("/oauth/{appUuid}/context")
    Call<ResponseBody> getUnifiedCoupons(@Path("appUuid") String appUuid, @Body RequestBody body,
                                         @Header("loyalty-date") String loyaltyDate,
                                         @Header("loyalty-bundle-id") String loyaltyBundleId,
                                         @Header("unique-device-id") String uniqueDeviceId,
                                         @Header("channel") String channel,
                                         @Header("loyalty-web-id") String loyaltyWebId,
                                         @Header("loyalty-signature") String loyaltySignature,
                                         @Header("Authorization") String authorization);

    /**
     * Like the eight-argument getCouponsets, posts to the trailing-slash /api/mobile/v2 route
     * without an Authorization parameter. Adding one here would need a new parameter, because the
     * interface declares no shared or default headers.
     */
    @Headers({ "Content-Type: application/json" })
    @POST("/api/mobile/v2/{appUuid}/context/")
    Call<ResponseBody> getMerchants(@Path("appUuid") String appUuid, @Body RequestBody body,
                                    @Header("loyalty-date") String loyaltyDate,
                                    @Header("loyalty-bundle-id") String loyaltyBundleId,
                                    @Header("unique-device-id") String uniqueDeviceId,
                                    @Header("channel") String channel,
                                    @Header("loyalty-web-id") String loyaltyWebId,
                                    @Header("loyalty-signature") String loyaltySignature);

    /**
     * Sends the caller's prepared body to the authorized context route and hands back the response
     * body unparsed. The shared static Content-Type annotation marks the request as JSON.
     */
    @Headers({ "Content-Type: application/json" })
    @POST("/oauth/{appUuid}/context")
    Call<ResponseBody> sendTelematicsData(@Path("appUuid") String appUuid, @Body RequestBody body,
                                          @Header("loyalty-date") String loyaltyDate,
                                          @Header("loyalty-bundle-id") String loyaltyBundleId,
                                          @Header("unique-device-id") String uniqueDeviceId,
                                          @Header("channel") String channel,
                                          @Header("loyalty-web-id") String loyaltyWebId,
                                          @Header("loyalty-signature") String loyaltySignature,
                                          @Header("Authorization") String authorization);


    /**
     * Shares the route and all nine parameters with sendTelematicsData. The two calls differ only
     * in the body the caller builds.
     */
    @Headers({ "Content-Type: application/json" })
    @POST("/oauth/{appUuid}/context")
    Call<ResponseBody> getTelematicsHistoy(@Path("appUuid") String appUuid, @Body RequestBody body,
                                           @Header("loyalty-date") String loyaltyDate,
                                           @Header("loyalty-bundle-id") String loyaltyBundleId,
                                           @Header("unique-device-id") String uniqueDeviceId,
                                           @Header("channel") String channel,
                                           @Header("loyalty-web-id") String loyaltyWebId,
                                           @Header("loyalty-signature") String loyaltySignature,
                                           @Header("Authorization") String authorization);

    /**
     * Has the same nine parameters in the same order as the other /oauth methods, with the
     * Authorization value last.
     */
    @Headers({ "Content-Type: application/json" })
    @POST("/oauth/{appUuid}/context")
    Call<ResponseBody> getTripMetrics(@Path("appUuid") String appUuid, @Body RequestBody body,
                                      @Header("loyalty-date") String loyaltyDate,
                                      @Header("loyalty-bundle-id") String loyaltyBundleId,
                                      @Header("unique-device-id") String uniqueDeviceId,
                                      @Header("channel") String channel,
                                      @Header("loyalty-web-id") String loyaltyWebId,
                                      @Header("loyalty-signature") String loyaltySignature,
                                      @Header("Authorization") String authorization);

    /**
     * Is the last of the authorized methods and posts the caller's body to
     * /oauth/{appUuid}/context. The body is sent unchanged and the reply comes back as a raw
     * ResponseBody.
     */
    @Headers({ "Content-Type: application/json" })
    @POST("/oauth/{appUuid}/context")
    Call<ResponseBody> rateTrip(@Path("appUuid") String appUuid, @Body RequestBody body,
                                @Header("loyalty-date") String loyaltyDate,
                                @Header("loyalty-bundle-id") String loyaltyBundleId,
                                @Header("unique-device-id") String uniqueDeviceId,
                                @Header("channel") String channel,
                                @Header("loyalty-web-id") String loyaltyWebId,
                                @Header("loyalty-signature") String loyaltySignature,
                                @Header("Authorization") String authorization);
}
