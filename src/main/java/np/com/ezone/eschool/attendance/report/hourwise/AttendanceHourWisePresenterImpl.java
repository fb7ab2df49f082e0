/*
 * Sits between the fragment and the interactor: it forwards each load request with itself as
 * listener and passes the interactor's callbacks on to the view. Every callback checks the view
 * first, since onDestroy clears it while replies may still arrive.
 */
package np.com.ezone.eschool.attendance.report.hourwise;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;

public class AttendanceHourWisePresenterImpl implements AttendanceHourWisePresenter,
        AttendanceHourWiseInteractor.AttendanceDetailsListener {

    private AttendanceHourWiseInteractor interactor;
    private AttendanceHourWiseView view;
    private Context context;

    public AttendanceHourWisePresenterImpl(Context context, AttendanceHourWiseView view) {
        this.interactor = new AttendanceHourWiseInteractorImpl(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // After this, every callback on this presenter does nothing.
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getAttendancePeriodWise(String reportType, int programSemesterId, int sectionId, int subjectMasterID) {
        interactor.getAttendanceDetails(reportType, programSemesterId, sectionId, subjectMasterID, this);
    }


    @Override
    public void serviceError(String title, String message) {
        if (view != null) {
            view.showError(message);
        }
    }

    @Override
    public void onSuccess(List<Object> data) {
        if (view != null) {
            // An empty list, which the interactor returns for a missing or empty body, shows the
            // no-items message instead of rows; otherwise any earlier error is hidden before the
            // rows are added.
            if(data.size() > 0) {
                view.hideError();
                view.setAttendanceDateWiseSuccess(data);
            } else
                view.showNoItemFound(context.getString(R.string.no_items_found));
        }
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null)
            view.setAttendanceDateWiseFailure(title, message);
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
}
