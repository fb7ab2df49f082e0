/*
 * Connects the marks list view to its interactor and acts as the interactor's listener itself.
 * Each request shows the progress bar first. Each reply hides it, then shows the list, a saved or
 * not-saved dialog, or the error, unless onDestroy has cleared the view.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry.listing;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.SaveStudentMarks;
import np.com.ezone.eschool.model.StudentMarks;

public class MarksEntryListPresenterImpl implements MarksEntryListPresenter, MarksEntryListInteractor.MarksEntryListListener {

    private MarksEntryListView view;
    private MarksEntryListInteractor interactor;

    public MarksEntryListPresenterImpl(MarksEntryListView view) {
        this.view = view;
        this.interactor = new MarksEntryListInteractorImpl();
    }

    @Override
    public void getStudentMarks(int programSemesterID, int sectionID, int assessmentID, int subjectID, int sortBy) {
        // Uses the view without a null check, so requests must be made while the view is attached.
        view.showProgressBar(R.string.loading);
        interactor.getStudentMarks(programSemesterID, sectionID, assessmentID, subjectID, sortBy, this);
    }

    @Override
    public void saveStudentMarks(SaveStudentMarks marks) {
        view.showProgressBar(R.string.loading);
        interactor.saveStudentMarks(marks, this);
    }

    @Override
    public void onStudentMarksSuccess(List<StudentMarks> studentMarks) {
        if (view == null)
            return;
        view.hideProgressBar();
        view.setStudentMarks(studentMarks);
    }

    @Override
    public void onSaveSuccess(boolean saved) {
        if (view == null)
            return;
        view.hideProgressBar();
        // A false flag gives the not-saved text; transport failures arrive through onFailure
        // instead.
        view.showSuccessFailureDialog(saved ? "Marks Saved Successfully" : "Marks Could Not Be Saved");
    }

    @Override
    public void onFailure(CharSequence message) {
        if (view == null)
            return;
        view.hideProgressBar();
        view.showError(message);
    }

    @Override
    public void serviceError(String title, String message) {
        // The title is dropped; only the message reaches the view.
        onFailure(message);
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
