/*
 * Callbacks the add-comment presenter uses to drive its screen: a progress dialog, a result
 * dialog, error display, and filling the batch, program-semester, student-name and comment-type
 * choices from text/value pairs.
 */
package np.com.ezone.eschool.comment;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface CommentAddView
{
    void hideError();
    void setFailure(CharSequence tag, CharSequence message);
    void showError(CharSequence errorMessage);
    void showSuccessFailureDialog(CharSequence successFailureMessage);
    void setBatchSuccess(List<TextValue> batchList);
    void setProgramSemesterSuccess(List<TextValue> programSemesterList);
    void setStudentNameSuccess(List<TextValue> studentNameList);
    void setCommentType(List<TextValue> commentTypeList);
    void showProgressDialog(String message);
    void hideProgressDialog();
}
