/*
 * Loads comments from the API and caches the last successful response as JSON in the local
 * database. When the network is unreachable, it serves that cache instead. The group type is read
 * once from the stored access token when the object is built, and it picks both the endpoint and
 * the cache key: "Employee" users get the teacher endpoint with filters, everyone else gets the
 * plain comments endpoint. Each request shows the listener's progress bar first, and every
 * response path hides it again.
 */
package np.com.ezone.eschool.commenttab;

import com.google.gson.Gson;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.Comment;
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

public class CommentInteractorImpl implements CommentInteractor {

    private static final String TAG = CommentInteractorImpl.class.getSimpleName();
    private ApiServiceInterface service;
    private EschoolDatabase eschoolDatabase;
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    private String groupType;

    public CommentInteractorImpl() {
        service = ServiceGenerator.createService(ApiServiceInterface.class, App
                .getInstance().getApplicationContext());
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        // The constructor needs a current access token to exist. The group is captured here, so a
        // later change of account does not affect this instance.
        groupType = sharedPreferenceManager.getCurrentAccessToken().getGroupType();
        eschoolDatabase = new EschoolDatabase(App.getInstance());
    }

    @Override
    public void getComments(CommentListener listener) {
        // -1 marks "no filter"; the request below turns it into zeros.
        getComments(-1,-1,listener);
    }

    @Override
    public void getComments(final int programSemesterId, final int studentId, final CommentListener listener) {

        listener.showProgressBar();
        RestApi.execute(new Callback2() {

            @Override
            public void invoke() {
                super.invoke();

                Call<List<Comment>> comments;
                // The match ignores case, so "employee" also counts. A null group type falls
                // through to the non-teacher endpoint.
                if (groupType != null && groupType.equalsIgnoreCase("Employee")) {
                    // If either id is -1, both are sent as 0. For example, (5, -1) is requested as
                    // (0, 0) rather than filtering by semester alone.
                    if (programSemesterId == -1 || studentId == -1) {
                        LogManager.info("nonPS: " + programSemesterId + " nonSID: " + studentId);
                        comments = service.getComments(EndPoint.COMMENTS_TEACHER.getURL(), 0, 0);
                    } else {
                        LogManager.info("PS: " + programSemesterId + " SID: " + studentId);
                        comments = service.getComments(EndPoint.COMMENTS_TEACHER.getURL(), programSemesterId, studentId);
                    }
                } else {
                    comments = service.getComments(EndPoint.COMMENTS.getURL());
                }

                comments.enqueue(new Callback<List<Comment>>() {
                    @Override
                    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {

                        listener.hideProgressBar();
                        LogManager.info("Response Code: " + response.code());
                        // A non-2xx status reports "Server Error", and the cache is left
                        // untouched.
                        if (response.isSuccessful()) {
                            List<Comment> comments = response.body();
                            LogManager.info("Response: " + String.valueOf(response.body()));
                            listener.onSuccess(comments);
                            // The cache is written after the listener has been given the list.
                            saveData(comments);
                        } else {
                            LogManager.warning("Failure");
                            listener.onFailure(TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Comment>> call, Throwable t) {
                        t.printStackTrace();
                        // Only timeouts, unknown hosts and refused connections fall back to the
                        // cache. Any other throwable reports "Server Error".
                        if (t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException) {
                            String data = getSavedData();
                            if (data != null && data.length() > 0) {
                                // The cached JSON array is parsed back into Comment[]. The cache
                                // key ignores the semester and student ids, so a teacher gets
                                // whichever teacher response was saved last, whatever filter was
                                // requested.
                                Comment[] comments = new Gson().fromJson(data, Comment[].class);
                                List<Comment> commentList = Arrays.asList(comments);
                                if (commentList != null) {
                                    listener.onSuccess(commentList);
                                }
                                // On the cache path, the progress bar is hidden only after the
                                // results have been delivered.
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
     * Opens and closes the database around each write. The row is keyed by the user's unique id
     * plus the endpoint URL, so each user keeps one cached list per endpoint.
     */
    private void saveData(List<Comment> comments) {
        eschoolDatabase.open();
        // The runtime class of the list is passed to Gson as the type to serialise.
        String data = new Gson().toJson(comments, comments.getClass());

        if (groupType != null && groupType.equalsIgnoreCase("Employee")) {
            eschoolDatabase.insertInToJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.COMMENTS_TEACHER.getURL(), data);
        } else {
            eschoolDatabase.insertInToJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.COMMENTS.getURL(), data);
        }
        eschoolDatabase.close();
    }

    /**
     * Reads back the JSON saved under the same user id and endpoint choice as saveData. Callers
     * treat null or empty as "no cache".
     */
    private String getSavedData() {
        eschoolDatabase.open();
        String data = null;
        if (groupType != null && groupType.equalsIgnoreCase("Employee")) {
            data = eschoolDatabase.getCachedJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.COMMENTS_TEACHER.getURL());

        } else {
            data = eschoolDatabase.getCachedJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.COMMENTS.getURL());
        }
        eschoolDatabase.close();
        return data;
    }
}
