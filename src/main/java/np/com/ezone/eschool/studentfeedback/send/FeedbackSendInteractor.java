package np.com.ezone.eschool.studentfeedback.send;

import np.com.ezone.eschool.generic.ServiceErrorListener;

public interface FeedbackSendInteractor {
    interface FeedbackSendListener extends ServiceErrorListener {

        void onCreatedDateError();

        void onFeedbackTitleError();

        void onFeedbackDetailError();

        void showLeaveRequestProgressDialog();

        void hideLeaveRequestProgressDialog();

        void resetForm();

        void onLeaveRequestSuccess(String message);

        void onLeaveRequestFailure(CharSequence tag, CharSequence message);
    }

    void sendStudentFeedback (String title, String detail,
                                 String createdDate, FeedbackSendListener leaveRequestListener);
}
