/*
 * Passes each form request to MasterNewExamInteractor with itself as the listener, then routes the
 * results back to the view. onSuccess chooses a view setter from the callType string the
 * interactor reports, while failures and service errors turn into a message dialog. Each callback
 * checks the view first, and onDestroy nulls it, so results that arrive after teardown are
 * dropped.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.masterNewExam.MasterNewExamInteractor;
import np.com.ezone.eschool.masterNewExam.MasterNewExamInteractorImpl;
import np.com.ezone.eschool.model.TextValue;

public class MarksEntryPresenterImpl implements MarksEntryPresenter {
    /**
     * Set to null by onDestroy; each callback tests it before use.
     */
    private MarksEntryView view;
    private MasterInteractor masterInteractor;
    private MasterNewExamInteractor masterNewExamInteractor;
    private Context context;

    public MarksEntryPresenterImpl(Context context, MarksEntryView view) {
        this.view = view;
        this.masterInteractor = new MasterInteractorImpl();
        masterNewExamInteractor = new MasterNewExamInteractorImpl();
        this.context = context;
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onSuccess(String callType, List<TextValue> list) {
        if (view == null) {
            return;
        }
        view.hideProgressDialog();
        // The callType must match one of these strings exactly; an unmatched type is ignored after
        // the progress dialog is hidden.
        if (callType.equals("GradingPeriod")) {
            view.setGradingPeriod(list);
        } else if (callType.equals("Assessment")) {
            view.setAssessment(list);
        } else if (callType.equals("Subjects")) {
            view.setSubject(list);
        } else if (callType.equals("ProgramSemester")) {
            view.setProgramSemesterSuccess(list);
        }
        else if(callType.equals("Sections")){
            view.setSections(list);
        }
    }

    @Override
    public void onFailure(String id, CharSequence dialogTitle, CharSequence message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(message);
        }

    }

    @Override
    public void serviceError(String id, String errorMessage) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(errorMessage);
        }

    }

    @Override
    public void showProgressBar() {
        if (view != null) {
            view.showProgressBar(0);
        }
    }

    @Override
    public void hideProgressBar() {
        if (view != null) {
            view.hideProgressBar();
        }
    }

    @Override
    public void getProgramSemester(int id) {
        masterNewExamInteractor.getTeacherAssociatedProgramSem(this);
    }

    @Override
    public void getProgramSemester() {
        masterNewExamInteractor.getTeacherAssociatedProgramSem(this);
    }

    @Override
    public void getSections(int programSemesterId) {
        // Passing this routes the response to onSuccess, onFailure or serviceError above.
        masterNewExamInteractor.getTeacherAssociatedSection(programSemesterId, this);
    }

    @Override
    public void getGradingPeriod(int programSemesterId) {

        masterNewExamInteractor.getGradingPeriod(programSemesterId, this);
    }


    @Override
    public void getAssessment(int gradingPeriodId) {
        masterNewExamInteractor.getAssessment(gradingPeriodId, this);

    }

    @Override
    public void getSubject(int programSemesterId) {
        masterNewExamInteractor.getSubjects(programSemesterId,this);

    }


}
