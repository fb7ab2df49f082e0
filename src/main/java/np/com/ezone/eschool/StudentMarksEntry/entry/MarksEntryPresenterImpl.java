package np.com.ezone.eschool.StudentMarksEntry.entry;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.masterNewExam.MasterNewExamInteractor;
import np.com.ezone.eschool.masterNewExam.MasterNewExamInteractorImpl;
import np.com.ezone.eschool.model.TextValue;

public class MarksEntryPresenterImpl implements MarksEntryPresenter {
    private MarksEntryView view;
    private MasterInteractor masterInteractor;
    private MasterNewExamInteractor masterNewExamInteractor;
    private Context context;

    public MarksEntryPresenterImpl(Context context, MarksEntryView accountActivity) {
        view = accountActivity;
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
    public void onSuccess(String message, List<TextValue> list) {
        if (view == null) {
            return;
        }
        view.hideProgressDialog();
        if (message.equals("GradingPeriod")) {
            view.setGradingPeriod(list);
        } else if (message.equals("Assessment")) {
            view.setAssessment(list);
        } else if (message.equals("Subjects")) {
            view.setSubject(list);
        } else if (message.equals("ProgramSemester")) {
            view.setProgramSemesterSuccess(list);
        }
        else if(message.equals("Sections")){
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
    public void getProgramSemester(int accountId) {
        masterNewExamInteractor.getTeacherAssociatedProgramSem(this);
    }

    @Override
    public void getProgramSemester() {
        masterNewExamInteractor.getTeacherAssociatedProgramSem(this);
    }

    @Override
    public void getSections(int accountId) {
        masterNewExamInteractor.getTeacherAssociatedSection(accountId, this);
    }

    @Override
    public void getGradingPeriod(int accountId) {

        masterNewExamInteractor.getGradingPeriod(accountId, this);
    }


    @Override
    public void getAssessment(int accountId) {
        masterNewExamInteractor.getAssessment(accountId, this);

    }

    @Override
    public void getSubject(int accountId) {
        masterNewExamInteractor.getSubejcts(accountId,this);

    }


}
