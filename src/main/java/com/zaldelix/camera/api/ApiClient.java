/*
 * Retrofit interface for the app's backend: each method POSTs its model as a JSON body to a
 * relative path and returns a Call, which Gson parses into the declared type. ApiClientBuilder
 * builds the implementation with the server_url string as base URL. It posts callbacks onto the
 * main looper, so enqueue callbacks can touch views directly.
 */
package com.zaldelix.camera.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zaldelix.camera.R;
import com.zaldelix.camera.model.AppConfig;
import com.zaldelix.camera.model.AppInit;
import com.zaldelix.camera.model.BindPhone;
import com.zaldelix.camera.model.CustomerModel;
import com.zaldelix.camera.model.Pay;
import com.zaldelix.camera.model.PayInfo;
import com.zaldelix.camera.model.PayResult;
import com.zaldelix.camera.model.PurchaseRecordModel;
import com.zaldelix.camera.model.QueryConfig;
import com.zaldelix.camera.model.QueryOrder;
import com.zaldelix.camera.model.QueryRefund;
import com.zaldelix.camera.model.RefundModel;
import com.zaldelix.camera.model.RefundResultModel;
import com.zaldelix.camera.model.UserRefund;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's backend (base URL: the server_url setting). Its JSON uses the models' @SerializedName names.
 */
public interface ApiClient {

    @POST("app/init")
    Call<AppConfig> init(@Body AppInit init);

    @POST("user/bindPhone")
    Call<Object> bindPhone(@Body BindPhone bindPhone);

    @POST("pay/create")
    Call<PayInfo> createPay(@Body Pay pay);

    /**
     * The body is a PayInfo, the same type createPay returns, so a query can resend the created
     * order as it is.
     */
    @POST("pay/query")
    Call<PayResult> queryPayResult(@Body PayInfo payInfo);

    @POST("order/records")
    Call<List<PurchaseRecordModel>> queryPurchaseRecords(@Body QueryOrder query);

    @POST("refund/query")
    Call<List<RefundModel>> queryRefund(@Body QueryRefund query);

    @POST("refund/apply")
    Call<RefundResultModel> userRefund(@Body UserRefund refund);

    @POST("config/query")
    Call<CustomerModel> queryCustomer(@Body QueryConfig query);

    /** build(context) and setContext(context) both give the client; it answers on the main thread. */
    class ApiClientBuilder {
        public ApiClient build(Context context) {
            // Builds a fresh Retrofit instance on each call. Retrofit rejects a base URL that
            // doesn't end with /, so server_url must end with one.
            return new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiClient.class);
        }

        public ApiClient setContext(Context context) {
            return build(context);
        }
    }
}
