/*
 * Callbacks the attendance details presenter uses to drive the screen: delivering rows or a
 * failure, showing and hiding a progress dialog, showing a message dialog, and showing or hiding
 * an error message.
 */
package np.com.ezone.eschool.attendance.report.details;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.AttendanceDetail;

public interface AttendanceDetailsView extends View {

    void setAttendanceDetailsSuccess(List<AttendanceDetail> studentList);

    void setAttendanceDetailsFailure(CharSequence title, CharSequence message);

    void showProgressDialog(String message);

    void hideProgressDialog();

    void showSuccessDialog(CharSequence message);

    void showError(CharSequence errorMessage);

    void hideError();
}
