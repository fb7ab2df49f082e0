/*
 * Fetches the educational link list with Retrofit and keeps the last successful response as JSON
 * in the local database, keyed by the user's unique id and the endpoint URL. The progress bar is
 * shown before the call and hidden on every outcome. On success the listener receives the list
 * first, and only then is the cache written. On a timeout, unknown host or refused connection,
 * cached JSON, when present, is parsed and delivered as if it were fresh. Any other failure, or a
 * missing or empty cache, reports "Server Error".
 */
package np.com.ezone.eschool.educationallink.seeeducationallink;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.EducationalLink;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewEducationalLinkInteractorImpl implements ViewEducationalLinkInteractor {

    private static final String TAG = "ViewEducationalLinkInteractorImpl";

    private ApiServiceInterface service;
    private EschoolDatabase eschoolDatabase;
    private EschoolSharedPreferenceManager sharedPreferenceManager;

    public ViewEducationalLinkInteractorImpl(Context context) {
        service = ServiceGenerator.createService(ApiServiceInterface.class, context);
        eschoolDatabase = new EschoolDatabase(context);
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
    }

    @Override
    public void getEducationalLink(final EducationalLinkListener listener) {
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                // enqueue sends the request asynchronously; the result arrives in onResponse or
                // onFailure below.
                service.getEducationalLink(EndPoint.EDUCATIONAL_LINK.getURL(), "").enqueue(new Callback<List<EducationalLink>>() {
                    @Override
                    public void onResponse(Call<List<EducationalLink>> call, Response<List<EducationalLink>> response) {
                        // Hidden before the outcome is checked, so it goes away whether the status
                        // is good or bad.
                        listener.hideProgressBar();
                        LogManager.info("Response Code: " +response.code());
                        // isSuccessful is true only for 2xx status codes. Any other code, such as
                        // 500, goes to the "Server Error" branch and the cache is left alone.
                        if (response.isSuccessful()) {
                            List<EducationalLink> data = response.body();
                            Log.i(TAG, "Success: " + data.toString());
                            listener.onSuccess(data);
                            // The list goes to the screen before the database write, so the write
                            // does not delay the display.
                            saveData(data);
                        } else {
                            Log.i(TAG, "Failure");
                            // TAG serves as the failure title here.
                            listener.onFailure(TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<EducationalLink>> call, Throwable t) {
                        t.printStackTrace();
                        // Only these three network failures fall back to the cache. For example, a
                        // response body that cannot be parsed reaches the else branch and reports
                        // "Server Error".
                        if ((t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException)) {
                            String savedData = getSavedData();
                            if (savedData != null && savedData.length() > 0) {
                                // The cached JSON is parsed as an array; Arrays.asList then wraps
                                // it in a fixed-size list backed by that array.
                                List<EducationalLink> items = Arrays.asList(new Gson().fromJson(savedData, EducationalLink[].class));
                                if (items != null) {
                                    listener.onSuccess(items);
                                }
                                // In this path the progress bar is hidden after the data is
                                // delivered, whereas a server response hides it first.
                                listener.hideProgressBar();
                            } else {
                                listener.hideProgressBar();
                                listener.onFailure(TAG, "Server Error");
                                t.printStackTrace();
                            }
                        } else {
                            listener.hideProgressBar();
                            listener.onFailure(TAG, "Server Error");
                            t.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Serializes the list with its runtime class and stores it under the current unique id and the
     * endpoint URL. The database is opened and closed around that single write.
     */
    private void saveData(List<EducationalLink> data) {
        eschoolDatabase.open();
        String json = new Gson().toJson(data, data.getClass());
        eschoolDatabase.insertInToJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.EDUCATIONAL_LINK.getURL(), json);
        eschoolDatabase.close();
    }

    /**
     * Reads the JSON stored under the same key that saveData uses. The caller treats both null and
     * an empty string as no cache.
     */
    private String getSavedData() {
        eschoolDatabase.open();
        String json = eschoolDatabase.getCachedJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.EDUCATIONAL_LINK.getURL());
        eschoolDatabase.close();
        return json;
    }

}
