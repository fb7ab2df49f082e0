/*
 * Fetches the assignment list and submits a student's answer over Retrofit, with a local JSON
 * cache for offline reads. A successful list fetch is serialised with Gson and stored in
 * EschoolDatabase under the user's unique id and the assignments URL; a later fetch that fails
 * with a timeout, unknown host or refused connection reads that entry back instead. Submission
 * picks a multipart call with or without a file part depending on whether the first file entry is
 * one of two placeholder texts. All results reach the caller through AssignmentListener callbacks
 * from Retrofit's asynchronous responses.
 */
package np.com.ezone.eschool.assignment;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.AssigmentDetailModel;
import np.com.ezone.eschool.model.Assignment;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentInteractorImpl implements AssignmentInteractor {
    private static final String TAG = AssignmentInteractorImpl.class.getSimpleName();
    /**
     * Opened and closed around each cache read or write rather than held open.
     */
    private EschoolDatabase eschoolDatabase;
    private EschoolSharedPreferenceManager sharedPreferenceManager;

    public AssignmentInteractorImpl(Context context)
    {
        eschoolDatabase = new EschoolDatabase(context);
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
    }

    /**
     * Shared by both operations and replaced with a new service each time a request is made.
     */
    private ApiServiceInterface service;

    @Override
    public void getAssignment(final AssignmentListener listener) {
        // The progress bar is shown before the request is queued; each response and failure path
        // below hides it.
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service = ServiceGenerator.createService(ApiServiceInterface.class,
                        App.getInstance());

                service.getAssignments(EndPoint.ASSIGNMENTS.getURL())
                        .enqueue(new Callback<ArrayList<Assignment>>() {


                            @Override
                            public void onResponse(Call<ArrayList<Assignment>> call,
                                                   Response<ArrayList<Assignment>> response) {

                                listener.hideProgressBar();
                                LogManager.info("Response Code: " + response.hashCode());

                                if (response.isSuccessful()) {
                                    List<Assignment> assignments = response.body();
                                    Log.i(TAG, "Success: " + assignments.toString());
                                    // The fresh list is cached before listeners see it, so a later
                                    // offline fetch returns the list from this call.
                                    saveData(assignments);
                                    listener.onSuccess(assignments);
                                } else {
                                    Log.i(TAG, "Failure");
                                    listener.onFailure(TAG, "Server Error");
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<Assignment>> call, Throwable t) {
                                t.printStackTrace();
                                // Only these three network exception types fall back to the cache;
                                // any other failure, or an empty cache, is reported as "Server
                                // Error" titled with TAG.
                                if (t instanceof SocketTimeoutException || t instanceof UnknownHostException || t instanceof ConnectException) {
                                    String data = getSavedData();
                                    if ((data != null && data.length() > 0)) {
                                        Gson gson = new Gson();
                                        // The cached JSON is read as an Assignment array; here
                                        // onSuccess is called before the progress bar is hidden,
                                        // the reverse of the online path.
                                        List<Assignment> assignments = Arrays.asList(gson.fromJson(data, Assignment[].class));
                                        if (assignments != null)
                                            listener.onSuccess(assignments);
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

    @Override
    public void postAssignment(final AssigmentDetailModel assigmentDetailModel,final AssignmentListener listener) {

        // Both spellings of the placeholder mean no file, e.g. "No File Selected!" from the detail
        // screen takes the no-file call; any other text is opened as a file path.
        if (!assigmentDetailModel.getFileUri().get(0).equals("No File Selected")
                && !assigmentDetailModel.getFileUri().get(0).equals("No File Selected!")) {
            File file = new File(assigmentDetailModel.getFileUri().get(0));
            RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), file);
            RequestBody assignmentIDBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(assigmentDetailModel.getAssignmentId()));
            RequestBody textResponseBody = RequestBody.create(MediaType.parse("text/plain"), assigmentDetailModel.getStudentReply());

            String url = EndPoint.ASSIGNMENT_STUDENT_REPLY.getURL();
            service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
            service.UploadStudentAnswer(url, fileBody, assignmentIDBody, textResponseBody).enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Every response and failure first hides the submission progress dialog, then
                    // reports the result.
                    listener.hideAssignmentCreateProgressDialog();
                    LogManager.info("Response Code: " + response.code());
                    if (response.isSuccessful()) {
                        listener.onFileUploadSuccess("Assignment Submitted Successfully");
                    } else {
                        listener.onFileUploadFailure("Could not set assignment answer. Contact System Administration.!");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.hideAssignmentCreateProgressDialog();
                    // A network failure goes to the general onFailure with an "Error" title, while
                    // an unsuccessful HTTP response goes to onFileUploadFailure.
                    listener.onFailure("Error", "Server Error Occured During Assignment Submission");
                    t.printStackTrace();
                }
            });
        } else {
            RequestBody assignmentIDBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(assigmentDetailModel.getAssignmentId()));
            RequestBody textResponseBody = RequestBody.create(MediaType.parse("text/plain"), assigmentDetailModel.getStudentReply());

            String url = EndPoint.ASSIGNMENT_STUDENT_REPLY.getURL();
            service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
            // Same reporting as the file branch, without the file part.
            service.UploadStudentAnswerNoFile(url, assignmentIDBody, textResponseBody).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    listener.hideAssignmentCreateProgressDialog();
                    LogManager.info("Response Code: " + response.code());
                    if (response.isSuccessful()) {
                        listener.onFileUploadSuccess("Assignment Submitted Successfully");
                    } else {
                        listener.onFileUploadFailure("Could not set assignment answer. Contact System Administration.!");
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    listener.hideAssignmentCreateProgressDialog();
                    listener.onFailure("Error", "Server Error Occured During Assignment Submission");
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Stores the list as one JSON string keyed by the user's unique id and the assignments URL;
     * getSavedData reads back the same key.
     */
    private void saveData(List<Assignment>assignmentList)
    {
        eschoolDatabase.open();
        Gson gson = new Gson();
        // Passing the list's runtime class makes Gson write it as a plain JSON array, which
        // getSavedData's caller reads back as Assignment[].
        String json = gson.toJson(assignmentList,assignmentList.getClass());
        eschoolDatabase.insertInToJsonData(sharedPreferenceManager.getUniqueId(),EndPoint.ASSIGNMENTS.getURL(),json);
        eschoolDatabase.close();
    }

    /**
     * Returns whatever the database holds for that key; the caller treats null or an empty string
     * as no cache.
     */
    private String getSavedData()
    {
        eschoolDatabase.open();
        String data = eschoolDatabase.getCachedJsonData(sharedPreferenceManager.getUniqueId(),EndPoint.ASSIGNMENTS.getURL());
        eschoolDatabase.close();
        return data;
    }

}
