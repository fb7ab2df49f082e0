/*
 * Callbacks the presenter uses to drive the feedback screen: progress and alert dialogs, per-field
 * error marks, clearing the form, and lists of TextValue entries for batches, semesters, sections
 * and students.
 */
package np.com.ezone.eschool.studentfeedback.send;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface FeedbackSendView {

    void showProgressDialog(String message);

    void hideProgressDialog();

    void showError(CharSequence message);

    void hideError();

    void setDateError();

    void setFeedbackTitleError();

    void setFeedbackDetailError();

    void resetForm();

    /**
     * Receives both success and failure text, which the fragment shows in a single alert dialog.
     */
    void showSuccessFailureDialog(CharSequence message);

    void setSections(List<TextValue> values);

    void setBatchSuccess(List<TextValue> values);

    void setProgramSemesterSuccess(List<TextValue> values);

    void setStudentNameSuccess(List<TextValue> values);
}
