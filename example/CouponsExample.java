/*
 * Example of a caller of ApiService: java -cp <library and its dependencies> example/CouponsExample.java <base URL>
 */

import ly.warp.sdk.io.volley.ApiService;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.Retrofit;

public class CouponsExample {

    public static void main(String[] args) throws Exception {
        ApiService service = new Retrofit.Builder().baseUrl(args[0]).build().create(ApiService.class);
        MediaType json = MediaType.parse("application/json");

        print(service.getCouponsets("example-app", RequestBody.create(json, "{\"coupon\":{\"action\":\"get_all\"}}"),
                "1765880000", "com.example.shop", "device-1", "android", "web-1", "signature-1").execute());
        print(service.getUserCoupons("example-app", RequestBody.create(json, "{\"coupon\":{\"action\":\"user\"}}"),
                "1765880001", "com.example.shop", "device-1", "android", "web-1", "signature-2",
                "Bearer example-token").execute());
    }

    private static void print(Response<ResponseBody> response) throws Exception {
        ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
        System.out.println(response.code() + " " + body.string());
    }
}
