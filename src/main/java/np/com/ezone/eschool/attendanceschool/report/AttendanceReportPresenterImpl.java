/*
 * Loads the selection lists for the attendance report screen. Each lookup is delegated to
 * MasterInteractor with this presenter as listener. Each result is routed to the matching view
 * setter according to its call-type string. Failures and service errors close the progress dialog
 * and show the message in a dialog. Every callback returns early once onDestroy has cleared the
 * view.
 */
package np.com.ezone.eschool.attendanceschool.report;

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
        // The master interactor is created without a context, unlike the report interactors that
        // take one.
        masterInteractor = new MasterInteractorImpl();
        this.context = context;

    }

    @Override
    public void getBatch() {
        masterInteractor.getBatch(this);
    }

    @Override
    public void getProgramSemester(int id) {
        masterInteractor.getProgramSemester(id, this);
    }


    @Override
    public void getProgramSemester() {
        // The overload without an argument asks for the teacher variant of the program semester
        // list.
        masterInteractor.getProgramSemesterTeacher(this);
    }

    @Override
    public void getSections() {
        masterInteractor.getSections(this);
    }

    @Override
    public void getProgramSubject(int id) {
        masterInteractor.getProgramSubjects(id, this);
    }

    @Override
    public void getPeriods(int id) {
        // Periods come from getPeriodsExtra, and the onSuccess branch for call type "PeriodsExtra"
        // receives them.
        masterInteractor.getPeriodsExtra(id, this);
    }

    @Override
    public void onDestroy() {
        if (view != null)
            view = null;
    }

    @Override
    public void onFailure(String callType, CharSequence title, CharSequence message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void onSuccess(String callType, List<TextValue> items) {
        // After destroy, results are dropped before the dialog is touched.
        if (view == null)
            return;
        view.hideProgressDialog();
        // The call type is matched against exact strings, so callType must not be null. An
        // unlisted call type only hides the dialog and sets no list.
        if (callType.equals("Batch"))
            view.setBatchSuccess(items);
        else if (callType.equals("ProgramSemester"))
            view.setProgramSemesterSuccess(items);
        else if (callType.equals("Sections"))
            view.setSections(items);
        else if (callType.equals("ProgramSubjects"))
            view.setProgramSubject(items);
        else if (callType.equals("Pedagogies"))
            view.setPedagogies(items);
        else if (callType.equals("PeriodsExtra"))
            view.setPeriodExtra(items);
        else if (callType.equals("Days"))
            view.sendDays(items);
    }

    @Override
    public void showProgressBar() {
        // The view receives 0 as its message argument here.
        if (view != null)
            view.showProgressBar(0);
    }

    @Override
    public void hideProgressBar() {
        if (view != null)
            view.hideProgressBar();
    }

    @Override
    public void serviceError(String errorCode, String message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(message);
        }
    }
}
