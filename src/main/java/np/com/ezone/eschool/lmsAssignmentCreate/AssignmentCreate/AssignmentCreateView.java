/*
 * Screen operations the presenter drives: progress and result dialogs, form reset, lists of
 * classes, categories, score types and students, and starting a file upload for a saved
 * assignment.
 */
package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

import java.util.List;

import np.com.ezone.eschool.model.Student;
import np.com.ezone.eschool.model.TextValue;

public interface AssignmentCreateView {

    void resetForm();

    void setFailure(CharSequence title, CharSequence message);

    void showProgressDialog(String message);

    void hideProgressDialog();

    void showError(CharSequence message);

    void hideError();

    void setGetStudentByClassNameFailure(String result);

    void setGetStudentByClassNameSuccess(List<Student> students);

    /**
     * Receives the id of a newly saved assignment; the presenter calls it before resetForm.
     */
    void processFileUpload(int id);

    /**
     * Also used for validation messages and server errors.
     */
    void showSuccessFailureDialog(CharSequence message);

    //region Get Class Name
    void setClassNameSuccess(List<TextValue> textValues);

    void setClassNameError();
    //endregion

    //region Get Assignment Category
    void setAssignmentCategorySuccess(List<TextValue> textValues);

    void setAssignmentCategoryError();
    //endregion

    //region Get Score Type
    void setScoreTypeSuccess(List<TextValue> textValues);

    void setScoreTypeError();
    //endregion

    //region Get Submission
    void setSubmissionDeadlineSuccess();

    void setSubmissionDeadlineError();
    //endregion


}
