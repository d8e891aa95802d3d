/*
 * Retrofit endpoints of the SDK gateway. All four methods POST a JSON body to the same
 * SDKGatewayAdapter path, so only the body type and contents separate the operations. Each returns
 * an unexecuted Call.
 */
package in.co.talvemex.ips_sdk.api;

import model.ApiResponse;
import model.BpmStatusRequest;
import model.CommonRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APICallService {


    @POST("SDKGatewayAdapter")
    Call<ApiResponse> getPaymentModes(@Body CommonRequest body);

    @POST("SDKGatewayAdapter")
    Call<ApiResponse> paymentStatusUpdate(@Body CommonRequest body);

    /**
     * This is the only call whose body is a BpmStatusRequest instead of a CommonRequest.
     */
    @POST("SDKGatewayAdapter")
    Call<ApiResponse> paymentStatusUpdateBPM(@Body BpmStatusRequest body);

    @POST("SDKGatewayAdapter")
    Call<ApiResponse> doCapturePayment(@Body CommonRequest body);


}
