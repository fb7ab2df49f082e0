/*
 * Presenter for assignments: it forwards fetch and post requests to its interactor and acts as
 * that interactor's listener. Replies reach the view only while it is attached, and onDestroy
 * clears it. A fetch shows no progress bar here. A post shows one before calling the interactor.
 * The listener's showProgressBar and hideProgressBar hooks relay progress to the view.
 */
package np.com.ezone.eschool.assignment;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.AssigmentDetailModel;
import np.com.ezone.eschool.model.Assignment;

public class AssignmentPresenterImpl implements AssignmentPresenter, AssignmentInteractor.AssignmentListener {

    /**
     * Needed for the no-items text and for building the interactor.
     */
    private Context context;
    private AssignmentView view;
    private AssignmentInteractor interactor;

    public AssignmentPresenterImpl(Context context, AssignmentView view) {
        this.context = context;
        this.view = view;
        this.interactor = new AssignmentInteractorImpl(context);
    }

    @Override
    public void getAssignment() {
        interactor.getAssignment(this);
    }

    @Override
    public void postAssignment(AssigmentDetailModel assigmentDetailModel) {
        // No null check here, so posts must come while the view is attached.
        view.showProgressBar(R.string.loading);
        interactor.postAssignment(assigmentDetailModel, this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onSuccess(List<Assignment> assignmentList) {
        if (view == null)
            return;
        // An empty list shows the no-items message instead of rows; a non-empty list also clears
        // any error shown before.
        if (assignmentList.isEmpty()) {
            view.showNoItemFound(context.getString(R.string.no_items_found));
            return;
        }
        view.hideError();
        view.setAssignmentSuccess(assignmentList);
    }

    @Override
    public void showProgressBar() {
        if (view != null)
            view.showProgressBar(R.string.loading);
    }

    @Override
    public void hideProgressBar() {
        if (view != null)
            view.hideProgressBar();
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null)
            view.setAssignmentFailure(title, message);
    }

    @Override
    public void onFileUploadSuccess(String message) {
        if (view == null)
            return;
        // The success message is shown through showError, and then the form is cleared.
        view.showError(message);
        view.clearField();
    }

    @Override
    public void onFileUploadFailure(String message) {
        // Upload failures use a fixed Error title.
        onFailure("Error", message);
    }

    @Override
    public void hideAssignmentCreateProgressDialog() {
        hideProgressBar();
    }

    @Override
    public void serviceError(String title, String message) {
        onFailure(title, message);
    }
}
