/*
 * Sends the assignment-create screen's network requests and reports every outcome back through an
 * AssignmentCreateListener. One API service, built in the constructor, is shared by all six
 * operations. Each request is enqueued asynchronously, so the methods return at once and results
 * arrive later in the Retrofit callbacks. Five requests are started from inside RestApi.execute,
 * while the file upload is enqueued directly. Every request except the save hides the progress
 * dialog in its callbacks. Only the student lookup also shows that dialog itself; the others rely
 * on the caller to show it.
 */
package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

import java.io.File;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.model.AssignmentCreateInfo;
import np.com.ezone.eschool.model.Student;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignmentCreateInteractorImpl implements AssignmentCreateInteractor {

    /**
     * Built once per interactor with the application context and reused by every request below.
     */
    private ApiServiceInterface service;

    public AssignmentCreateInteractorImpl() {
        service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
    }

    //region Save Assignment
    @Override
    public void postAssignmentCreate(final AssignmentCreateInfo args,
                                     final AssignmentCreateListener listener) {

        // The save runs inside RestApi.execute, and the Callback2's invoke is where the request is
        // actually enqueued. No progress dialog is shown or hidden on this path.
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                service.postAssignmentCreate(EndPoint.ASSIGNMENTCREATE_SaveAssignment.getURL(), args)
                        .enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {

                                LogManager.info("Response Code: " + response.code());
                                // Any 2xx response counts as success, and its raw body string,
                                // possibly null, goes to the listener unchecked; the presenter
                                // decides whether it is an id.
                                if (response.isSuccessful()) {
                                    String result = response.body();
                                    listener.onAssignmentCreateSuccess(result);
                                } else {
                                    // Non-2xx responses pass the HTTP status message, not the
                                    // body, to the listener.
                                    listener.onAssignmentCreateFailure("Error", response.message());
                                }

                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {

                                // Transport failures, such as no connection, a timeout or a body
                                // that cannot be converted, go to the generic onFailure with a
                                // fixed message rather than to onAssignmentCreateFailure.
                                listener.onFailure("Error", "Error Occured. Contact System Administration");
                                t.printStackTrace();
                            }
                        });

            }
        });
    }
    //endregion

    //region Get Student
    @Override
    public void getStudentByClassID(final int classID, final AssignmentCreateListener listener) {

        // Shown before the call is queued; both callbacks below hide it again.
        listener.showAssignmentCreateProgressDialog();

        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                service.getStudentByClassID(EndPoint.ASSIGNMENTCREATE_GetStudentByClass.getURL(), classID)
                        .enqueue(new Callback<List<Student>>() {
                            @Override
                            public void onResponse(Call<List<Student>> call, Response<List<Student>> response) {

                                listener.hideAssignmentCreateProgressDialog();

                                if (response.isSuccessful()) {
                                    List<Student> student = response.body();
                                    // A successful response with a null body only hides the
                                    // dialog, and neither success nor failure is reported to the
                                    // listener.
                                    if (student != null) {
                                        listener.onSuccessGetClassWiseStudent(student);
                                    }
                                } else {
                                    // The listener gets a fixed message here; the status code is
                                    // not passed on.
                                    listener.onFailureGetClassWiseStudent("Error");
                                }

                            }

                            @Override
                            public void onFailure(Call<List<Student>> call, Throwable t) {

                                listener.hideAssignmentCreateProgressDialog();
                                // A transport failure reports through the generic onFailure, not
                                // through onFailureGetClassWiseStudent.
                                listener.onFailure("Error", "Server Error");
                                t.printStackTrace();

                            }
                        });

            }
        });
    }
    //endregion

    //region get class name
    @Override
    public void getClassName(final AssignmentCreateListener listener) {

        // Resolved outside invoke and captured by the anonymous Callback2, so it must stay
        // effectively final.
        String url = EndPoint.ASSIGNMENTCREATE_GETCLASS.getURL();

        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                // The same getTextValue call serves class names, assignment categories and score
                // types. Only the endpoint URL differs, and each result is a TextValue list.
                service.getTextValue(url)
                        .enqueue(new Callback<List<TextValue>>() {
                            @Override
                            public void onResponse(Call<List<TextValue>> call, Response<List<TextValue>> response) {

                                // Hides a dialog this method never shows, so the caller is
                                // expected to have shown it before calling.
                                listener.hideAssignmentCreateProgressDialog();
                                LogManager.info("Response Code: " + response.code());

                                if (response.isSuccessful()) {
                                    List<TextValue> textValues = response.body();
                                    // The body is forwarded even when null; the listener handles
                                    // the null case.
                                    listener.onGetClassNameSuccess(textValues);
                                } else {
                                    listener.onGetClassNameFailure("Error");
                                }

                            }

                            @Override
                            public void onFailure(Call<List<TextValue>> call, Throwable t) {

                                listener.hideAssignmentCreateProgressDialog();
                                // Both HTTP errors and transport failures end in the same
                                // onGetClassNameFailure call.
                                listener.onGetClassNameFailure("Error");
                                t.printStackTrace();

                            }
                        });

            }
        });
    }
    //endregion

    //region Get Assignment Category

    @Override
    public void getAssignmentCategory(final AssignmentCreateListener listener) {

        String url = EndPoint.ASSIGNMENTCREATE_GetAssignmentCategory.getURL();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                service.getTextValue(url)
                        .enqueue(new Callback<List<TextValue>>() {
                            @Override
                            public void onResponse(Call<List<TextValue>> call, Response<List<TextValue>> response) {

                                // Same pattern as getClassName, pointed at the category endpoint
                                // and using the category callbacks.
                                listener.hideAssignmentCreateProgressDialog();

                                LogManager.info("Response Code: " + response.code());

                                if (response.isSuccessful()) {
                                    List<TextValue> textValues = response.body();
                                    listener.onGetAssignmentCategorySuccess(textValues);
                                } else {
                                    listener.onGetAssignmentCategoryFailure("Error");
                                }

                            }

                            @Override
                            public void onFailure(Call<List<TextValue>> call, Throwable t) {

                                listener.hideAssignmentCreateProgressDialog();
                                listener.onGetAssignmentCategoryFailure("Error");
                                t.printStackTrace();

                            }
                        });

            }
        });
    }
    //endregion

    //region Get Score Type
    @Override
    public void getScoreType(final AssignmentCreateListener listener) {

        String url = EndPoint.ASSIGNMENTCREATE_GetScoreType.getURL();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                // Score types use the same TextValue request, with results routed to the
                // score-type callbacks.
                service.getTextValue(url)
                        .enqueue(new Callback<List<TextValue>>() {
                            @Override
                            public void onResponse(Call<List<TextValue>> call, Response<List<TextValue>> response) {

                                listener.hideAssignmentCreateProgressDialog();

                                LogManager.info("Response Code: " + response.code());
                                if (response.isSuccessful()) {

                                    List<TextValue> textValues = response.body();
                                    listener.onGetScoreTypeSuccess(textValues);
                                } else {
                                    listener.onGetScoreTypeFailure("Error");
                                }

                            }

                            @Override
                            public void onFailure(Call<List<TextValue>> call, Throwable t) {

                                listener.hideAssignmentCreateProgressDialog();
                                listener.onGetScoreTypeFailure("Error");
                                t.printStackTrace();
                            }
                        });

            }
        });
    }
    //endregion

    @Override
    public void uploadFile(String filePath, Integer assignmentId, final AssignmentCreateListener listener) {

        // The File object only names the path. OkHttp reads the file when the request body is
        // written, so a missing file surfaces later in onFailure, not here.
        File file = new File(filePath);
        // The file part is sent with the wildcard media type, so no content type is taken from the
        // file.
        RequestBody imageFile = RequestBody.create(MediaType.parse("*/*"), file);
        // The id travels as a plain-text part; a null assignmentId throws NullPointerException
        // here, before anything is sent.
        RequestBody assignmentIdBody = RequestBody.create(MediaType.parse("text/plain"), assignmentId.toString());

        String url = EndPoint.ASSIGNMENTCREATE_UploadFile.getURL();

        // Unlike the other requests, the upload is enqueued directly instead of through
        // RestApi.execute.
        service.UploadFile(url, imageFile, assignmentIdBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Hidden here and again by the presenter's upload callbacks, so the view's hide
                // must tolerate being repeated.
                listener.hideAssignmentCreateProgressDialog();
                LogManager.info("Response Code: " + response.code());
                if (response.isSuccessful()) {
                    // Success is judged only by the status code; the response body is ignored and
                    // a fixed message is reported.
                    listener.onFileUploadSuccess("File Upload Success");
                } else {
                    listener.onFileUploadFailure("File Upload Fail!");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

                listener.hideAssignmentCreateProgressDialog();
                listener.onFileUploadFailure("File Upload Fail!");
                t.printStackTrace();

            }
        });
    }

}
