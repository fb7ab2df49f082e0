/*
 * Fetches the fee summary as raw text through RestApi.execute and Retrofit's enqueue, then parses
 * it into a FeeSummary with Gson. A bad status or a missing body, a parse error and a transport
 * failure each reach onFailure with a title and message; only parsed data reaches onSuccess.
 */
package np.com.ezone.eschool.fee;

import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.FeeSummary;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeInteractorImpl implements FeeInteractor {

    private ApiServiceInterface service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());

    // the summary comes as text and is read as a FeeSummary
    @Override
    public void getFeeSummary(final FeeListener listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getFeeSummary(EndPoint.FEE_SUMMARY.getURL()).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        // A success status with a null body is also a failure, so Gson never gets
                        // a null string.
                        if (!response.isSuccessful() || response.body() == null) {
                            listener.onFailure("Server Error", response.code() + " " + response.message());
                            return;
                        }
                        // Gson's JsonSyntaxException is a JsonParseException, so malformed text
                        // reaches onFailure with Gson's message instead of escaping the callback.
                        try {
                            listener.onSuccess(new Gson().fromJson(response.body(), FeeSummary.class));
                        } catch (JsonParseException e) {
                            listener.onFailure("Server Error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        // Every transport failure is reported as no connection.
                        listener.onFailure("Error", App.getInstance().getString(R.string.msg_no_connection));
                    }
                });
            }
        });
    }
}
