package np.com.ezone.eschool.generic;

import android.support.annotation.NonNull;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ListInteractorImpl<T> implements ListInteractor<T> {

    private ApiServiceInterface service;

    public ListInteractorImpl() {
        this.service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());
    }

    @Override
    public void getList(final ListCall<T> listCall, final ListListener<T> listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                listCall.create(service).enqueue(new Callback<List<T>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<T>> call, @NonNull Response<List<T>> response) {
                        if (response.isSuccessful() && response.body() != null)
                            listener.onSuccess(response.body());
                        else if (response.code() == 500)
                            new ServiceErrorHandling(response, listener);
                        else
                            listener.onFailure("Server Error", response.code() + " " + response.message());
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<T>> call, @NonNull Throwable t) {
                        listener.onFailure("Error", App.getInstance().getString(R.string.msg_no_connection));
                    }
                });
            }
        });
    }
}
