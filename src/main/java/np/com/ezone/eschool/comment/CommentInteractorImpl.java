/*
 * Fetches the signed-in user's comments from the server and keeps the last good reply as cached
 * JSON in the local database. The group type, read once when the object is built, picks the
 * teacher endpoint for "Employee" and the general endpoint otherwise, and the same choice keys the
 * cache. A successful reply goes to the listener and is then saved. On a timeout, unknown host or
 * refused connection, the saved JSON is decoded and returned instead. With no cache, or on any
 * other error, the listener gets a "Server Error" failure.
 */
package np.com.ezone.eschool.comment;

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

public class CommentInteractorImpl implements CommentInteractor
{
    private ApiServiceInterface service;
    /**
     * Passed as the tag argument of every onFailure call made here.
     */
    private static final String TAG = CommentInteractorImpl.class.getSimpleName();
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    /**
     * Fixed at construction; later changes to the stored access token do not affect this instance.
     */
    private String groupType;
    private EschoolDatabase eschoolDatabase;


    public CommentInteractorImpl()
    {
        service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance()
                .getApplicationContext());
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        groupType = sharedPreferenceManager.getCurrentAccessToken().getGroupType();
        eschoolDatabase = new EschoolDatabase(App.getInstance());
    }

    @Override
    public void getComments(final CommentListener commentListener)
    {
        // Progress is shown before the request is queued, and each branch of the callbacks below
        // hides it again.
        commentListener.showProgressBar();
        RestApi.execute(new Callback2()
        {
            @Override
            public void invoke()
            {
                super.invoke();
                Call<List<Comment>> call;
                // The comparison ignores case, so "employee" also selects the teacher endpoint; a
                // null group type falls to the general one.
                if (groupType != null && groupType.equalsIgnoreCase("Employee"))
                {
                    call = service.getComments(EndPoint.COMMENTS_TEACHER.getURL());
                }
                else
                {
                    call = service.getComments(EndPoint.COMMENTS.getURL());
                }
                call.enqueue(new Callback<List<Comment>>()
                {
                    @Override
                    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response)
                    {
                        commentListener.hideProgressBar();
                        LogManager.info("Response Code: " + response.code());
                        if (response.isSuccessful())
                        {
                            List<Comment> commentList = response.body();
                            LogManager.info("Response: " + String.valueOf(response.body()));
                            // Only successful replies refresh the cache. An error status skips the
                            // save and leaves any earlier cached list in place for later offline
                            // use.
                            commentListener.onSuccess(commentList);
                            saveData(commentList);
                        }
                        else
                        {
                            // HTTP error statuses never fall back to the cache; only the transport
                            // failures handled below do.
                            LogManager.warning("Failure");
                            commentListener.onFailure(TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<Comment>> call, Throwable t)
                    {
                        t.printStackTrace();
                        // On connectivity errors fall back to the cached comments
                        if(t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException)
                        {
                            // Looked up under the same unique id and endpoint URL that saveData
                            // writes, so each endpoint keeps its own entry.
                            String data = getSavedData();
                            if(data != null && data.length() > 0)
                            {
                                // The cached text is the JSON array written by saveData, decoded
                                // back into Comment objects; the listener gets it through the same
                                // onSuccess call as fresh data.
                                List<Comment> commentList = Arrays.asList(new Gson().fromJson(data, Comment[].class));
                                if(commentList != null)
                                    commentListener.onSuccess(commentList);

                                commentListener.hideProgressBar();
                            }
                            else
                            {
                                commentListener.hideProgressBar();
                                commentListener.onFailure(TAG, "Server Error");
                                t.printStackTrace();
                            }
                        }
                        else
                        {
                            commentListener.hideProgressBar();
                            commentListener.onFailure(TAG, "Server Error");
                            t.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Serialises the list with Gson and stores it under the user's unique id and the endpoint URL
     * that matches the group type. The database is opened before each write and closed after it.
     */
    private void saveData( List<Comment> commentList )
    {
        eschoolDatabase.open();
        String commentListJson = new Gson().toJson(commentList, commentList.getClass());
        if (groupType != null && groupType.equalsIgnoreCase("Employee"))
            eschoolDatabase.insertInToJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.COMMENTS_TEACHER.getURL(), commentListJson);
        else
            eschoolDatabase.insertInToJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.COMMENTS.getURL(), commentListJson);
        eschoolDatabase.close();
    }

    /**
     * Returns the JSON stored by saveData for the current id and endpoint. The caller treats both
     * null and empty text as no cache.
     */
    private String getSavedData()
    {
        eschoolDatabase.open();
        String commentListJson  = null;
        if (groupType != null && groupType.equalsIgnoreCase("Employee"))
            commentListJson = eschoolDatabase.getCachedJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.COMMENTS_TEACHER.getURL());
        else
            commentListJson = eschoolDatabase.getCachedJsonData(sharedPreferenceManager.getUniqueId(), EndPoint.COMMENTS.getURL());

        eschoolDatabase.close();
        return commentListJson;
    }
}
