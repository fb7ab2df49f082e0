/*
 * Declares postLeave, which checks the form values and sends the request, and the listener a
 * caller passes in to receive progress, per-field errors, the outcome and a request to reset the
 * form.
 */
package np.com.ezone.eschool.leave.request;

import np.com.ezone.eschool.generic.ServiceErrorListener;

/**
 * Provides interface for LeaveRequestInteractorImpl
 */
public interface LeaveRequestInteractor {

    void postLeave(String cause, String detail, String fromDate, String toDate, LeaveRequestListener listener);

    interface LeaveRequestListener extends ServiceErrorListener {
        void showLeaveRequestProgressDialog();

        void hideLeaveRequestProgressDialog();

        void onCauseError();

        void onDetailError();

        void onFromDateError();

        void onToDateError();

        void onLeaveRequestSuccess(String message);

        void onLeaveRequestFailure(CharSequence source, CharSequence message);

        void resetForm();
    }
}
