/*
 * Callbacks the post-homework presenter drives: lookup lists for the dropdowns, the posted
 * homework's message and ID, a progress dialog with text, one dialog for both success and failure
 * messages, and form resets.
 */
package np.com.ezone.eschool.homework.posthomework;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

/**
 * contract for views of add assignment for teacher
 */
public interface PostHomeworkView {

    void setBatchSuccess(List<TextValue> body);

    void setProgramSemesterSuccess(List<TextValue> body);

    void setSections(List<TextValue> body);

    void setSubject(List<TextValue> data);

    void HomeworkPostSuccess(String message, int homeworkId);

    void showProgressDialog(String message);

    void hideProgressDialog();

    void showSuccessFailureDialog(CharSequence message);

    void resetTitle();

    void resetDetail();

    void clearField();

}
