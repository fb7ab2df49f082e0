/*
 * Fetches lookup lists for the report filter screen through MasterInteractorImpl and hands each
 * one back to AttendanceReportView. Every get method forwards to the interactor with this
 * presenter as the listener. Results come back through onSuccess, which picks the matching view
 * setter from the tag string. Failures and service errors both hide the progress dialog and show
 * the message in a dialog. After onDestroy nulls the view, every callback does nothing.
 */
package np.com.ezone.eschool.attendance.report;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.TextValue;

public class AttendanceReportPresenterImpl implements AttendanceReportPresenter {


    private AttendanceReportView view;
    private MasterInteractor masterInteractor;
    private Context context;

    public AttendanceReportPresenterImpl(Context context, AttendanceReportView view) {
        this.view = view;
        this.masterInteractor = new MasterInteractorImpl();
        this.context = context;
    }

    @Override
    public void getBatch() {
        masterInteractor.getBatch(this);
    }

    @Override
    public void getProgramSemester(int classId) {
        masterInteractor.getProgramSemester(classId, this);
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
    public void getProgramSubject(int semesterId) {
        masterInteractor.getProgramSubjects(semesterId, this);
    }

    @Override
    public void getPeriods(int programSemesterId) {
        masterInteractor.getPeriodsExtra(programSemesterId, this);
    }

    @Override
    public void getClasses() {
        masterInteractor.getClasses(this);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onSuccess(String tag, List<TextValue> list) {
        // the view may already be gone when a late response arrives
        if (view == null) {
            return;
        }
        // The dialog is hidden before dispatch for any tag, even one that matches no branch.
        view.hideProgressDialog();
        // Tags are matched exactly and case-sensitively, and tag must not be null. An unknown tag
        // only hides the dialog.
        if (tag.equals("Batch")) {
            view.setBatchSuccess(list);
        } else if (tag.equals("ProgramSemester")) {
            view.setProgramSemesterSuccess(list);
        } else if (tag.equals("Sections")) {
            view.setSections(list);
        } else if (tag.equals("ProgramSubjects")) {
            view.setProgramSubject(list);
        } else if (tag.equals("Pedagogies")) {
            view.setPedagogies(list);
        } else if (tag.equals("PeriodsExtra")) {
            view.setPeriodExtra(list);
        } else if (tag.equals("Days")) {
            view.sendDays(list);
        } else if (tag.equals("Class")) {
            view.setClassesSuccess(list);
        }
    }

    @Override
    public void showProgressBar() {
        if (view != null) {
            // Passes 0 as the message id.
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
    public void onFailure(String tag, CharSequence title, CharSequence message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void serviceError(String title, String message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(message);
        }
    }
}
