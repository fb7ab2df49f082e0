package np.com.ezone.eschool.generic;

import java.util.List;
import java.util.Map;

import np.com.ezone.eschool.service.ApiServiceInterface;

import retrofit2.Call;

public interface ListInteractor<T> {

    interface ListCall<T> {
        Call<List<T>> create(ApiServiceInterface service);
    }

    // a call whose answer groups the items under names (days, exams)
    interface GroupCall<G> {
        Call<Map<String, List<G>>> create(ApiServiceInterface service);
    }

    interface ListListener<T> extends ServiceErrorListener {
        void onSuccess(List<T> items);

        void onFailure(CharSequence title, CharSequence message);
    }

    void getList(ListCall<T> listCall, ListListener<T> listener);

    // each group's name followed by its items
    <G> void getGroups(GroupCall<G> groupCall, ListListener<Object> listener);
}
