/*
 * Operations the comment-entry presenter calls on its screen: progress and result dialogs, error
 * display, filling the batch, program-semester, student and comment-type choices, and clearing the
 * form.
 */
package np.com.ezone.eschool.commenttab;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface CommentAddView {

    void setFailure(CharSequence logTag, CharSequence message);

    void hideError();

    void showError(CharSequence error);

    void showSuccessFailureDialog(CharSequence msg);

    void hideProgressDialog();

    void setBatchSuccess(List<TextValue> values);

    void setProgramSemesterSuccess(List<TextValue> values);

    void setStudentNameSuccess(List<TextValue> values);

    void setCommentType(List<TextValue> values);

    void showProgressDialog(String msg);

    void resetForm();
}
