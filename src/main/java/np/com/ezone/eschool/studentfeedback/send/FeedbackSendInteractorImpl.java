/*
 * Validates feedback fields and posts them to the student-feedback endpoint, reporting each step
 * to a FeedbackSendListener. The Retrofit service is built once in the constructor from the
 * application context. sendStudentFeedback checks title, then detail, shows progress, builds a
 * StudentFeedback body and enqueues an asynchronous call whose Boolean result picks the message
 * the listener receives.
 */
package np.com.ezone.eschool.studentfeedback.send;

import android.text.TextUtils;
import android.util.Log;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.StudentFeedback;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackSendInteractorImpl implements FeedbackSendInteractor {

    private static final String TAG = FeedbackSendInteractorImpl.class.getSimpleName();

    private ApiServiceInterface service;

    public FeedbackSendInteractorImpl() {
        this.service = ServiceGenerator.createService(
                ApiServiceInterface.class, App.getInstance().getApplicationContext());
    }

    @Override
    public void sendStudentFeedback(String title, String detail, String createdDate,
            final FeedbackSendListener listener) {
        // Checks stop at the first empty field, so with both empty only the title error is raised;
        // createdDate is passed on unchecked.
        if (TextUtils.isEmpty(title)) {
            listener.onFeedbackTitleError();
        } else if (TextUtils.isEmpty(detail)) {
            listener.onFeedbackDetailError();
        } else {
            // Shown only once validation passes; both callbacks below hide it before reporting, so
            // every show is paired with a hide.
            listener.showFeedbackSendProgressDialog();

            StudentFeedback studentFeedback = new StudentFeedback();
            studentFeedback.setFeedBackTitle(title);
            studentFeedback.setFeedBackDetail(detail);
            studentFeedback.setCreatedDateAD(createdDate);

            Call<Boolean> call = service.sendStudentFeedback(
                    EndPoint.STUDENT_FEEDBACK.getURL(), studentFeedback);

            // enqueue returns at once and runs the request in the background; on Android, Retrofit
            // delivers these callbacks on the main thread.
            call.enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    listener.hideFeedbackSendProgressDialog();
                    LogManager.info("Response Code: " + response.hashCode());
                    if (response.isSuccessful()) {
                        Boolean isSuccess = response.body();
                        Log.i(TAG, "Success: " + isSuccess.toString());
                        // A false body still goes through onFeedbackSendSuccess, only with the
                        // unsuccessful text, and leaves the form filled; only true resets it.
                        if (isSuccess) {
                            listener.onFeedbackSendSuccess(App.getInstance()
                                    .getString(R.string.feedback_successfully_requested));
                            listener.resetForm();
                        } else {
                            listener.onFeedbackSendSuccess(App.getInstance()
                                    .getString(R.string.feedback_unsuccessfully_requested));
                        }
                    } else {
                        Log.i(TAG, "Failure");
                        // Non-2xx responses and transport failures both reach the listener as
                        // onFeedbackSendFailure with the fixed text "Server Error".
                        listener.onFeedbackSendFailure(TAG, "Server Error");
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    listener.hideFeedbackSendProgressDialog();
                    listener.onFeedbackSendFailure(TAG, "Server Error");
                    t.printStackTrace();
                }
            });
        }
    }
}
