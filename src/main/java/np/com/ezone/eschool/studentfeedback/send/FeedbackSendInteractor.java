/*
 * Contract for sending a feedback entry: the caller passes the fields and a FeedbackSendListener,
 * which then receives validation errors, progress show and hide, the form reset and the final
 * outcome.
 */
package np.com.ezone.eschool.studentfeedback.send;

import np.com.ezone.eschool.generic.ServiceErrorListener;

public interface FeedbackSendInteractor {
    interface FeedbackSendListener extends ServiceErrorListener {

        void onCreatedDateError();

        void onFeedbackTitleError();

        void onFeedbackDetailError();

        void showFeedbackSendProgressDialog();

        void hideFeedbackSendProgressDialog();

        void resetForm();

        void onFeedbackSendSuccess(String message);

        void onFeedbackSendFailure(CharSequence tag, CharSequence message);
    }

    void sendStudentFeedback (String title, String detail,
                                 String createdDate, FeedbackSendListener listener);
}
