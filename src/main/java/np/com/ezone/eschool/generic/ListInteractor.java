package np.com.ezone.eschool.generic;

import java.util.List;

import np.com.ezone.eschool.service.ApiServiceInterface;

import retrofit2.Call;

public interface ListInteractor<T> {

    interface ListCall<T> {
        Call<List<T>> create(ApiServiceInterface service);
    }

    interface ListListener<T> extends ServiceErrorListener {
        void onSuccess(List<T> items);

        void onFailure(CharSequence title, CharSequence message);
    }

    void getList(ListCall<T> listCall, ListListener<T> listener);
}
