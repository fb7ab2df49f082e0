/*
 * What an attendance listing screen offers its presenter: the summary rows or a failure, progress
 * dialogs, messages, and the no-items state.
 */
package np.com.ezone.eschool.attendance.report;

import java.util.List;

import np.com.ezone.eschool.generic.View;

public interface AttendanceListingView extends View {

    void setAttendanceSummarySuccess(List<Object> items);

    void setAttendanceSummaryFailure(CharSequence title, CharSequence message);

    void showProgressDialog(String message);

    void hideProgressDialog();

    void showSuccessDialog(CharSequence message);

    void showError(CharSequence message);

    void showNoItemFound(CharSequence message);

    void hideError();
}
