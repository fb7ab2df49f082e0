/*
 * Callbacks a report listing screen gets from its presenter: the summary result or failure, and
 * progress, success, error and empty-list states.
 */
package np.com.ezone.eschool.attendanceschool.report;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.SummaryResponse;

public interface AttendanceListingView extends View {

    void setAttendanceSummarySuccess(SummaryResponse response);

    /**
     * Failure carries both a title and a message, so the screen can build a titled dialog.
     */
    void setAttendanceSummaryFailure(CharSequence title, CharSequence message);

    void showSuccessDialog(CharSequence message);

    void showProgressDialog(String message);

    void hideProgressDialog();

    void showError(CharSequence message);

    void showNoItemFound(CharSequence message);

    void hideError();
}
