/*
 * Callbacks the filter presenter uses to deliver each lookup list, show or hide a progress dialog,
 * and report a failure message. Progress bar calls come from the extended generic View.
 */
package np.com.ezone.eschool.attendance.report;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.TextValue;

public interface AttendanceReportView extends View {
    void setBatchSuccess(List<TextValue> textValues);

    void setProgramSemesterSuccess(List<TextValue> textValues);

    void setSections(List<TextValue> textValues);

    void setProgramSubject(List<TextValue> textValues);

    void setPedagogies(List<TextValue> textValues);

    void setPeriodExtra(List<TextValue> textValues);

    void sendDays(List<TextValue> textValues);

    void hideProgressDialog();

    void showSuccessFailureDialog(CharSequence message);

    void setClassesSuccess(List<TextValue> textValues);

    void showProgressDialog(String title);
}
