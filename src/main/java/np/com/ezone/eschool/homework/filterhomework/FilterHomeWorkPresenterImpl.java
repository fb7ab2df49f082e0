/*
 * Presenter for the homework filter screen. It forwards each load request to MasterInteractorImpl
 * or FilterHomeWorkInteractorImpl, passing itself as the listener. Master responses arrive in
 * onSuccess, which hides the progress dialog and routes the list to the view setter that matches
 * the call type. Homework subjects arrive in onHwSubjectSuccess. After onDestroy clears the view,
 * later responses are dropped.
 */
package np.com.ezone.eschool.homework.filterhomework;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.TextValue;

public class FilterHomeWorkPresenterImpl implements FilterHomeWorkPresenter, FilterHomeWorkInteractor.TextValueListener {
    private FilterHomeWorkView view;
    private MasterInteractor masterInteractor;
    private FilterHomeWorkInteractor filterHomeWorkInteractor;
    private Context context;

    public FilterHomeWorkPresenterImpl(Context context, FilterHomeWorkView view) {
        this.view = view;
        this.masterInteractor = new MasterInteractorImpl();
        this.filterHomeWorkInteractor = new FilterHomeWorkInteractorImpl();
        this.context = context;
    }

    @Override
    public void getBatch() {
        masterInteractor.getBatch(this);
    }

    /**
     * The fragment calls this with the value of the selected entry in the first spinner.
     */
    @Override
    public void getProgramSemester(int batchID) {
        masterInteractor.getProgramSemester(batchID, this);
    }

    @Override
    public void getProgramSemester() {
        masterInteractor.getProgramSemester(this);
    }

    @Override
    public void getSections() {
        masterInteractor.getSections(this);
    }

    @Override
    public void getCurrentProgramSemesterAndSection() {
        masterInteractor.getCurrentProgramSemesterAndSection(this);
    }


    @Override
    public void getProgramSubject(int programSemesterId) {
        filterHomeWorkInteractor.getHwSubjects(programSemesterId, this);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onFailure(String callType, CharSequence tagName, CharSequence failureMessage) {

    }

    /**
     * The call type strings must equal those sent by the master interactor; an unknown type only
     * hides the dialog. For example, "Sections" goes to setSections.
     */
    @Override
    public void onSuccess(String callType, List<TextValue> values) {
        if (view == null) {
            return;
        }
        view.hideProgressDialog();
        if (callType.equals("Batch")) {
            view.setBatchSuccess(values);
        } else if (callType.equals("ProgramSemester")) {
            view.setProgramSemesterSuccess(values);
        } else if (callType.equals("Sections")) {
            view.setSections(values);
        } else if (callType.equals("ProgramSubjects")) {
            view.setProgramSubject(values);

        } else if (callType.equals("ProgramSemesterAndSection")) {
            view.setProgramSemesterSection(values);
        }
    }


    @Override
    public void serviceError(String callType, String failureMessage) {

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

    /**
     * Subjects from the homework interactor skip both the call-type check and the dialog dismissal
     * done in onSuccess.
     */
    @Override
    public void onHwSubjectSuccess(String callType, List<TextValue> value) {
        if (view != null) {
            view.setProgramSubject(value);
        }
    }


    @Override
    public void onHwSubjectFailure(String callType, CharSequence tagName, CharSequence failureMessage) {

    }

}
