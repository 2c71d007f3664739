package ly.warp.sdk.io.volley;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiServiceTest {

    private static final String MOBILE = "/api/mobile/v2/app-1/context/";
    private static final String OAUTH = "/oauth/app-1/context";
    private static final String BODY = "{\"action\":\"list\"}";
    private static final String ANSWER = "{\"status\":1}";

    @Rule
    public final MockWebServer server = new MockWebServer();

    private ApiService service;

    @Before
    public void setUp() {
        server.enqueue(new MockResponse().setBody(ANSWER));
        // The base URL has a path of its own: both endpoints must still stand at the host's root.
        service = new Retrofit.Builder().baseUrl(server.url("/base/")).build().create(ApiService.class);
    }

    private static RequestBody body(String mediaType) {
        return RequestBody.create(MediaType.parse(mediaType), BODY);
    }

    /**
     * Runs the call, checks that the caller gets the server's answer, and that the server got a
     * JSON POST on the path with the six loyalty headers, the body and the Authorization given.
     */
    private void check(Call<ResponseBody> call, String path, String authorization) throws Exception {
        Response<ResponseBody> response = call.execute();
        assertEquals(200, response.code());
        assertEquals(ANSWER, response.body().string());
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals(path, request.getPath());
        assertEquals("date", request.getHeader("loyalty-date"));
        assertEquals("bundle", request.getHeader("loyalty-bundle-id"));
        assertEquals("device", request.getHeader("unique-device-id"));
        assertEquals("android", request.getHeader("channel"));
        assertEquals("web", request.getHeader("loyalty-web-id"));
        assertEquals("signature", request.getHeader("loyalty-signature"));
        assertEquals("application/json", request.getHeader("Content-Type"));
        assertEquals(BODY, request.getBody().readUtf8());
        assertEquals(authorization, request.getHeader("Authorization"));
    }

    @Test
    public void getCouponsetsWithoutTokenPostsToMobilePath() throws Exception {
        check(service.getCouponsets("app-1", body("application/json"),
                "date", "bundle", "device", "android", "web", "signature"), MOBILE, null);
    }

    @Test
    public void getCouponsetsWithTokenPostsToOauthPath() throws Exception {
        check(service.getCouponsets("app-1", body("application/json"),
                "date", "bundle", "device", "android", "web", "signature", "Bearer a"), OAUTH, "Bearer a");
    }

    @Test
    public void getUserCouponsPostsToOauthPath() throws Exception {
        check(service.getUserCoupons("app-1", body("application/json"),
                "date", "bundle", "device", "android", "web", "signature", "Bearer b"), OAUTH, "Bearer b");
    }

    @Test
    public void getUnifiedCouponsSendsTokenWithNoPrefix() throws Exception {
        check(service.getUnifiedCoupons("app-1", body("application/json"),
                "date", "bundle", "device", "android", "web", "signature", "raw-token"), OAUTH, "raw-token");
    }

    @Test
    public void getMerchantsPostsToMobilePathWithoutToken() throws Exception {
        check(service.getMerchants("app-1", body("application/json"),
                "date", "bundle", "device", "android", "web", "signature"), MOBILE, null);
    }

    @Test
    public void sendTelematicsDataSendsOtherMediaTypeAsJson() throws Exception {
        check(service.sendTelematicsData("app-1", body("text/plain"),
                "date", "bundle", "device", "android", "web", "signature", "Bearer c"), OAUTH, "Bearer c");
    }

    @Test
    public void getTelematicsHistoyPostsToOauthPath() throws Exception {
        check(service.getTelematicsHistoy("app-1", body("application/json"),
                "date", "bundle", "device", "android", "web", "signature", "Bearer d"), OAUTH, "Bearer d");
    }

    @Test
    public void getTripMetricsPostsToOauthPath() throws Exception {
        check(service.getTripMetrics("app-1", body("application/json"),
                "date", "bundle", "device", "android", "web", "signature", "Bearer e"), OAUTH, "Bearer e");
    }

    @Test
    public void rateTripPostsToOauthPath() throws Exception {
        check(service.rateTrip("app-1", body("application/json"),
                "date", "bundle", "device", "android", "web", "signature", "Bearer f"), OAUTH, "Bearer f");
    }
}
