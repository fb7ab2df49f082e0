/*
 * Lists the screen operations the details presenter and fragment use: a progress dialog, delivery
 * of records or a failure, a message dialog, and showing or hiding the error panel.
 */
package np.com.ezone.eschool.attendanceschool.report.details;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.AttendanceDetail;

public interface AttendanceDetailsView extends View {
    void showProgressDialog(String message);

    void hideProgressDialog();

    void setAttendanceDetailsSuccess(List<AttendanceDetail> attendance);

    void setAttendanceDetailsFailure(CharSequence title, CharSequence message);

    void showSuccessDialog(CharSequence message);

    void showError(CharSequence text);

    void hideError();
}
