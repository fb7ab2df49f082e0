package np.com.ezone.eschool.generic;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
                listCall.create(service).enqueue(new ListCallback<List<T>>(listener) {
                    @Override
                    void onSuccess(List<T> body) {
                        listener.onSuccess(body);
                    }
                });
            }
        });
    }

    @Override
    public <G> void getGroups(final GroupCall<G> groupCall, final ListListener<Object> listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                groupCall.create(service).enqueue(new ListCallback<Map<String, List<G>>>(listener) {
                    @Override
                    void onSuccess(Map<String, List<G>> body) {
                        List<Object> items = new ArrayList<>();
                        for (Map.Entry<String, List<G>> group : body.entrySet()) {
                            items.add(group.getKey());
                            items.addAll(group.getValue());
                        }
                        listener.onSuccess(items);
                    }
                });
            }
        });
    }

    private abstract static class ListCallback<B> implements Callback<B> {
        private final ListListener<?> listener;

        ListCallback(ListListener<?> listener) {
            this.listener = listener;
        }

        abstract void onSuccess(B body);

        @Override
        public void onResponse(@NonNull Call<B> call, @NonNull Response<B> response) {
            if (response.isSuccessful() && response.body() != null)
                onSuccess(response.body());
            else if (response.code() == 500)
                new ServiceErrorHandling(response, listener);
            else
                listener.onFailure("Server Error", response.code() + " " + response.message());
        }

        @Override
        public void onFailure(@NonNull Call<B> call, @NonNull Throwable t) {
            listener.onFailure("Error", App.getInstance().getString(R.string.msg_no_connection));
        }
    }
}
