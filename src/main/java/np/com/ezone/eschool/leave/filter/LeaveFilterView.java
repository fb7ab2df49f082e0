/*
 * Callbacks the presenter uses to drive the filter screen: one per lookup result to fill its
 * spinner, plus control of the message dialog and the progress dialog.
 */
package np.com.ezone.eschool.leave.filter;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface LeaveFilterView {
    void setBatchSuccess(final List<TextValue> batches);

    void setProgramSemesterSuccess(final List<TextValue> semesters);

    void setSections(final List<TextValue> sections);

    void setStudentNameSuccess(final List<TextValue> students);

    void showSuccessFailureDialog(final  CharSequence imageMessage);

    void showProgressDialog(final String message);

    void hideProgressDialog();
}
