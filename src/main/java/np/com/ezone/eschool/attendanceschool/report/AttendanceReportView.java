/*
 * Holds the UI callbacks that the report presenter drives: a progress dialog, one setter for each
 * TextValue lookup list, and a dialog for failure or service-error messages.
 */
package np.com.ezone.eschool.attendanceschool.report;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.TextValue;

/**
 * Contains methods related to UI
 */
public interface AttendanceReportView extends View {
    void showProgressDialog(String message);

    void hideProgressDialog();

    void setBatchSuccess(List<TextValue> items);

    void setProgramSemesterSuccess(List<TextValue> items);

    void setSections(List<TextValue> items);

    void setProgramSubject(List<TextValue> items);

    void setPeriodExtra(List<TextValue> items);

    void setPedagogies(List<TextValue> items);

    /**
     * Receives the list that arrives with call type "Days".
     */
    void sendDays(List<TextValue> items);

    void showSuccessFailureDialog(CharSequence message);
}
