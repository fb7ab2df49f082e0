/*
 * Fetches the lecture-note list from the server, passes it to a listener, and stores the raw JSON
 * in the local database so it can still be shown when the network cannot be reached.
 * getLectureNote shows the progress bar and runs the request through RestApi.execute. A successful
 * body goes to the listener and is then written by saveData, keyed by the current unique id and
 * the lecture-note URL. On a timeout, unknown host or refused connection, getSavedData reads that
 * same key back and delivers the cached list as if it were fresh. Any other failure, or an empty
 * cache, is reported as "Server Error".
 */
package np.com.ezone.eschool.lecturenote;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.LectureNote;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LectureNoteInteractorImpl implements LectureNoteInteractor {

    private static final String TAG = LectureNoteInteractorImpl.class.getSimpleName();
    private ApiServiceInterface service;
    private EschoolDatabase eschoolDatabase;
    private EschoolSharedPreferenceManager sharedPreferenceManager;

    public LectureNoteInteractorImpl(Context context) {

        service = ServiceGenerator.createService(ApiServiceInterface.class, context);
        eschoolDatabase = new EschoolDatabase(context);
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
    }

    @Override
    public void getLectureNote(final LectureNoteInteractor.LectureNoteListener listener) {

        listener.showProgressBar();

        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                Call<List<LectureNote>> call = service.getLectureNotes(EndPoint.LECTURE_NOTE.getURL());
                call.enqueue(new Callback<List<LectureNote>>() {
                    @Override
                    public void onResponse(Call<List<LectureNote>> call, Response<List<LectureNote>> response) {

                        listener.hideProgressBar();

                        Log.i(TAG, "CODE " + response.code());

                        // isSuccessful is true only for 2xx codes, so a 404 or 500 falls to the
                        // else branch with a generic message and the code is only logged.
                        if (response.isSuccessful()) {
                            List<LectureNote> lectureNotes = response.body();
                            Log.i(TAG, "Success: " + lectureNotes.toString());

                            // The listener is told first and the cache written after, so the cache
                            // always holds the last body that was delivered successfully.
                            listener.onSuccess(lectureNotes);
                            saveData(lectureNotes);
                        } else {
                            Log.i(TAG, "Failure");
                            listener.onFailure(TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<LectureNote>> call, Throwable t) {

                        t.printStackTrace();
                        // Only these three exceptions, which indicate no reachable server, fall
                        // back to the cache; any other throwable, such as a body that fails to
                        // parse, is reported as "Server Error".
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException) {

                            String jsonValue = getSavedData();

                            // A null or empty string means nothing has been saved yet for this
                            // user and URL.
                            if (jsonValue != null && jsonValue.length() > 0) {

                                // Gson parses the JSON array into LectureNote[], and Arrays.asList
                                // wraps it as a fixed-size list, matching the array shape that
                                // saveData writes.
                                List<LectureNote> lectureNotes =  Arrays.asList(new Gson().fromJson(jsonValue, LectureNote[].class));

                                if (lectureNotes != null) {
                                    listener.onSuccess(lectureNotes);
                                }

                                // On this cached path the progress bar is hidden after onSuccess,
                                // while the network path hides it before delivering.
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
     * Serializes the list and stores it under the same unique-id and URL key that getSavedData
     * reads, opening and closing the database around the single insert.
     */
    private void saveData(List<LectureNote> lectureNotes) {

        eschoolDatabase.open();

        // The runtime list class, for example ArrayList, is serialized by Gson as a plain JSON
        // array of notes.
        String jsonValue = new Gson().toJson(lectureNotes, lectureNotes.getClass());
        eschoolDatabase.insertInToJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.LECTURE_NOTE.getURL(), jsonValue);

        eschoolDatabase.close();
    }

    /**
     * Returns whatever the database holds for this user and the lecture-note URL; the caller
     * treats null and "" alike as no cache.
     */
    private String getSavedData() {

        eschoolDatabase.open();
        String jsonValue = eschoolDatabase.getCachedJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.LECTURE_NOTE.getURL());
        eschoolDatabase.close();

        return jsonValue;
    }

}
