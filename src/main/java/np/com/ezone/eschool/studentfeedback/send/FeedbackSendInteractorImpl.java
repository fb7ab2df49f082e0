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
        if (TextUtils.isEmpty(title)) {
            listener.onFeedbackTitleError();
        } else if (TextUtils.isEmpty(detail)) {
            listener.onFeedbackDetailError();
        } else {
            listener.showLeaveRequestProgressDialog();

            StudentFeedback studentFeedback = new StudentFeedback();
            studentFeedback.setFeedBackTitle(title);
            studentFeedback.setFeedBackDetail(detail);
            studentFeedback.setCreatedDateAD(createdDate);

            Call<Boolean> stringCall = service.sendStudentFeedback(
                    EndPoint.STUDENT_FEEDBACK.getURL(), studentFeedback);

            stringCall.enqueue(new Callback<Boolean>() {
                @Override
                public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                    listener.hideLeaveRequestProgressDialog();
                    LogManager.info("Response Code: " + response.hashCode());
                    if (response.isSuccessful()) {
                        Boolean b = response.body();
                        Log.i(TAG, "Success: " + b.toString());
                        if (b) {
                            listener.onLeaveRequestSuccess(App.getInstance()
                                    .getString(R.string.feedback_successfully_requested));
                            listener.resetForm();
                        } else {
                            listener.onLeaveRequestSuccess(App.getInstance()
                                    .getString(R.string.feedback_unsuccessfully_requested));
                        }
                    } else {
                        Log.i(TAG, "Failure");
                        listener.onLeaveRequestFailure(TAG, "Server Error");
                    }
                }

                @Override
                public void onFailure(Call<Boolean> call, Throwable t) {
                    listener.hideLeaveRequestProgressDialog();
                    listener.onLeaveRequestFailure(TAG, "Server Error");
                    t.printStackTrace();
                }
            });
        }
    }
}
