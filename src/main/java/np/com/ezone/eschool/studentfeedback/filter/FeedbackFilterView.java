/*
 * Contract the presenter uses to push loaded TextValue lists into the filter screen and to show or
 * hide its progress and message dialogs.
 */
package np.com.ezone.eschool.studentfeedback.filter;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface FeedbackFilterView {

    void setBatchSuccess(List<TextValue> batchValue);
    void setProgramSemesterSuccess(List<TextValue> programSemesterValue);
    void setSections(List<TextValue> sectionValue);
    void setStudentNameSuccess(List<TextValue> programStudentValue);
    void setProgramSemesterSection(List<TextValue> programSemesterSection);

    void showProgressDialog(String message);
    void hideProgressDialog();
    void showSuccessFailureDialog(CharSequence errorMessage);
}
