/*
 * Callbacks the presenter uses to drive the report screen: delivering the report and showing
 * failure, error and empty states. It also covers the progress dialog and a success dialog, on top
 * of the progress-bar methods of the generic View.
 */
package np.com.ezone.eschool.attendance.report.periodwise;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.PeriodWiseReport;

public interface AttendancePeriodWiseView extends View{

    void showSuccessDialog(CharSequence message);

    void setAttendanceDateWiseSuccess(PeriodWiseReport table);

    void setAttendanceDateWiseFailure(CharSequence title, CharSequence message);

    void showProgressDialog(String message);

    void hideProgressDialog();

    void hideError();

    void showError(CharSequence message);

    void showNoItemFound(CharSequence message);
}
