/*
 * Sits between the assignment-create view and the network interactor: it validates the form,
 * starts requests and turns their results into view updates. It creates its own interactor and
 * passes itself as the listener for every request, so each callback below reaches the view given
 * to the constructor. Saving comes first. A positive numeric reply triggers the file upload for
 * that assignment id, followed by a form reset and a success dialog.
 */
package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.model.AssignmentCreateInfo;
import np.com.ezone.eschool.model.Student;
import np.com.ezone.eschool.model.TextValue;

public class AssignmentCreatePresenterImpl implements AssignmentCreatePresenter, AssignmentCreateInteractor.AssignmentCreateListener {

    /**
     * Class id meaning no class was chosen; postAssignmentCreate refuses to save when the class id
     * equals it.
     */
    private static final int MINUS_VALUE = -1111;
    private AssignmentCreateView view;
    private AssignmentCreateInteractor interactor;
    private Context context;

    //region Constructor
    public AssignmentCreatePresenterImpl(AssignmentCreateView view) {
        this.view = view;
        interactor = new AssignmentCreateInteractorImpl();
        context = App.getInstance().getApplicationContext();
    }
    //endregion

    @Override
    public void onAssignmentCreateSuccess(String result) {

        // a positive result is the id of the created assignment
        if (result != null && result.matches("\\d+") && Integer.parseInt(result) > 0) {
            // For example, "57" passes and starts the upload for assignment 57 before the form is
            // reset. "0", "-3" or an error text fail the check, and the text itself is shown in
            // the dialog, as is null.
            view.processFileUpload(Integer.parseInt(result));
            view.resetForm();
            view.showSuccessFailureDialog("Assignment Created Successfully!");
        } else {
            view.showSuccessFailureDialog(result);
        }
    }

    @Override
    public void onAssignmentCreateFailure(CharSequence title, CharSequence message) {
        // The title is dropped; only the message, which is the HTTP status message from the
        // interactor, is shown.
        view.showSuccessFailureDialog(message);
    }

    //region get student in AssignmentCreate
    @Override
    public void onSuccessGetClassWiseStudent(List<Student> student) {

        // Null leads to the same failure text as an HTTP error.
        if (student != null) {
            view.setGetStudentByClassNameSuccess(student);
        } else {
            view.setGetStudentByClassNameFailure("Error Occured While Getting Student By Class!");
        }
    }

    @Override
    public void onFileUploadSuccess(String success) {
        // The interactor has already hidden the dialog through hideAssignmentCreateProgressDialog
        // before calling this, so the view receives a second hide.
        view.hideProgressDialog();
        view.showSuccessFailureDialog(success);
    }

    @Override
    public void onFileUploadFailure(String result) {
        view.hideProgressDialog();
        view.showSuccessFailureDialog(result);
    }

    @Override
    public void onFailureGetClassWiseStudent(String result) {
        // The incoming text is ignored in favour of a fixed message.
        view.setGetStudentByClassNameFailure("Error Occured While Getting Student By Class!");
    }
    //endregion

    @Override
    public void showAssignmentCreateProgressDialog() {
        // Only the student lookup uses this; the other lookups show the dialog themselves before
        // calling the interactor.
        view.showProgressDialog("Please Wait");
    }

    @Override
    public void hideAssignmentCreateProgressDialog() {
        view.hideProgressDialog();
    }

    @Override
    public void resetForm() {
        view.resetForm();
    }

    @Override
    public void onFailure(String title, String message) {
        // Transport failures from the save and from the student lookup land here; the title is
        // ignored.
        view.showSuccessFailureDialog(message);
    }

    @Override
    public void onDestroy() {

    }

    //region Get Class Name
    @Override
    public void onGetClassNameSuccess(List<TextValue> Classes) {
        // Like the other lookup callbacks, this hides the dialog a second time after the
        // interactor's own hide.
        view.hideProgressDialog();
        if (Classes != null) {
            view.setClassNameSuccess(Classes);
        } else {
            view.setClassNameError();
        }
    }

    @Override
    public void onGetClassNameFailure(String result) {
        view.hideProgressDialog();
        view.setClassNameError();
    }
    //endregion


    //region Get Assignment Category
    @Override
    public void onGetAssignmentCategorySuccess(List<TextValue> assignmentCategory) {
        view.hideProgressDialog();
        if (assignmentCategory != null) {
            view.setAssignmentCategorySuccess(assignmentCategory);
        } else {
            view.setAssignmentCategoryError();
        }
    }

    @Override
    public void onGetAssignmentCategoryFailure(String result) {
        view.hideProgressDialog();
        view.setAssignmentCategoryError();
    }
    //endregion

    //region Get Score Type
    @Override
    public void onGetScoreTypeSuccess(List<TextValue> scoreTypes) {
        view.hideProgressDialog();
        if (scoreTypes != null) {
            view.setScoreTypeSuccess(scoreTypes);
        } else {
            view.setScoreTypeError();
        }
    }

    @Override
    public void onGetScoreTypeFailure(String result) {
        view.hideProgressDialog();
        view.setScoreTypeError();
    }

    @Override
    public void serviceError(String title, String message) {
        view.showSuccessFailureDialog(message);
    }

    //endregion

    @Override
    public void getClassName() {
        // Shown with an empty message and hidden by whichever interactor callback runs.
        view.showProgressDialog("");
        interactor.getClassName(this);
    }

    @Override
    public void getAssignmentCategory() {
        view.showProgressDialog("");
        interactor.getAssignmentCategory(this);
    }

    @Override
    public void getScoreType() {
        view.showProgressDialog("");
        interactor.getScoreType(this);
    }

    @Override
    public void getStudentByClassID(int classID) {
        // No dialog is shown here because the interactor shows it for this request.
        interactor.getStudentByClassID(classID, this);
    }

    @Override
    public void postAssignmentCreate(AssignmentCreateInfo assignmentCreateInfo) {

        // Checks run in order, and only the first failure is shown: a form with no class and no
        // name reports just "Select Class!". The name must be exactly empty to fail, so a name of
        // only spaces passes.
        if (assignmentCreateInfo.getClassID() == (MINUS_VALUE))
            view.showSuccessFailureDialog("Select Class!");
        else if (assignmentCreateInfo.getAssignmentName().equals(""))
            view.showSuccessFailureDialog("Enter Assignment Name");
        else if ("".equals(assignmentCreateInfo.getLastDateOfSubmissionAD()))
            view.showSuccessFailureDialog("Select Submission Date!");
        else if (assignmentCreateInfo.getSelectedStudent().size() == 0) {
            view.showSuccessFailureDialog("Select At Least One Student To Continue!");
        } else {
            // Only a form that passes every check is sent. The reply goes to
            // onAssignmentCreateSuccess or to a failure callback.
            interactor.postAssignmentCreate(assignmentCreateInfo, this);
        }
    }

    @Override
    public void uploadFile(String filePath, Integer assignmentId) {
        // Shown here, then hidden by the interactor and again by the upload callbacks.
        view.showProgressDialog("Uploading File");
        interactor.uploadFile(filePath, assignmentId, this);
    }
}
