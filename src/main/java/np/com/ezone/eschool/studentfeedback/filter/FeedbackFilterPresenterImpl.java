/*
 * Passes each filter request to a MasterInteractorImpl, with itself as the listener, then routes
 * the results back to the view by request name. onSuccess maps "Batch", "ProgramSemester",
 * "Sections", "Student" and "ProgramSemesterAndSection" to the matching view setter. Failures and
 * service errors hide the progress dialog and show the message. After onDestroy clears the view,
 * every callback does nothing.
 */
package np.com.ezone.eschool.studentfeedback.filter;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.TextValue;

public class FeedbackFilterPresenterImpl implements FeedbackFilterPresenter {

    /**
     * Set to null by onDestroy; every callback checks for this first, so late results cannot reach
     * a destroyed screen.
     */
    private FeedbackFilterView view;
    /**
     * Used only to look up the loading message string.
     */
    private Context context;
    private MasterInteractor masterInteractor;

    public FeedbackFilterPresenterImpl(FeedbackFilterView view, Context context){
        this.view = view;
        this.context = context;
        masterInteractor = new MasterInteractorImpl();
    }

    @Override
    public void getBatch() {
        masterInteractor.getBatch(this);
    }

    @Override
    public void getProgramSemester(int batchId) {
        masterInteractor.getProgramSemester(batchId, this);
    }

    @Override
    public void getProgramSemester() {
        // Overload with no batch id, used when a spinner's placeholder is selected.
        masterInteractor.getProgramSemester(this);
    }

    @Override
    public void getSections() {
        masterInteractor.getSections(this);
    }

    @Override
    public void getStudents(int programSemesterId) {
        masterInteractor.getStudents(programSemesterId, this);
    }

    @Override
    public void getCurrentProgramSemesterAndSection() {
        masterInteractor.getCurrentProgramSemesterAndSection(this);
    }

    @Override
    public void onDestroy() {
        if(view != null){
            view = null;
        }
    }

    @Override
    public void showProgressBar() {
        if(view != null){
            view.showProgressDialog(context.getString(R.string.loading));
        }
    }

    @Override
    public void hideProgressBar() {
        if(view != null){
            view.hideProgressDialog();
        }
    }

    @Override
    public void onSuccess(String request, List<TextValue> response) {
        // Results that arrive after onDestroy are dropped without touching the view.
        if(view == null){
            return;
        }
        view.hideProgressDialog();
        // The request string picks the setter; a request name not listed here still hides the
        // progress dialog, but its data is discarded.
        if(request.equals("Batch")){
            view.setBatchSuccess(response);
        }
        else if(request.equals("ProgramSemester")){
            view.setProgramSemesterSuccess(response);
        }
        else if(request.equals("Sections")){
            view.setSections(response);
        }
        else if(request.equals("Student")){
            view.setStudentNameSuccess(response);
        }
        else if (request.equals("ProgramSemesterAndSection")){
            view.setProgramSemesterSection(response);
        }
    }

    @Override
    public void onFailure(String request, CharSequence errorTitle, CharSequence errorMessage) {
        if(view != null){
            view.hideProgressDialog();
            view.showSuccessFailureDialog(errorMessage);
        }
    }

    @Override
    public void serviceError(String request, String errorMessage) {
        if(view != null){
            view.hideProgressDialog();
            view.showSuccessFailureDialog(errorMessage);
        }
    }
}
