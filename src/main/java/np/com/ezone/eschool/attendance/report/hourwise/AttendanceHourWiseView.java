/*
 * Callbacks the presenter uses to update the report screen: delivering rows, reporting failures,
 * toggling progress indicators, and showing or hiding error and empty-state messages.
 */
package np.com.ezone.eschool.attendance.report.hourwise;

import java.util.List;

import np.com.ezone.eschool.generic.View;

public interface AttendanceHourWiseView extends View {
    void setAttendanceDateWiseSuccess(List<Object> data);
    void setAttendanceDateWiseFailure(CharSequence title, CharSequence message);

    void showProgressDialog(String message);
    void hideProgressDialog();

    void showSuccessDialog(CharSequence message);

    void showError(CharSequence message);
    void showNoItemFound(CharSequence message);
    void hideError();
}
