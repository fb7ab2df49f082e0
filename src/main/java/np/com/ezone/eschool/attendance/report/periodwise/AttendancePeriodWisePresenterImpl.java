/*
 * Sits between the fragment and the interactor. It forwards requests to the interactor with itself
 * as the listener, and turns the listener callbacks into view calls. Every callback checks view
 * for null, so results that arrive after onDestroy are dropped.
 */
package np.com.ezone.eschool.attendance.report.periodwise;

import android.content.Context;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.PeriodWiseReport;

public class AttendancePeriodWisePresenterImpl implements AttendancePeriodWisePresenter,
        AttendancePeriodWiseInteractor.AttendanceDetailsListener {

    private AttendancePeriodWiseInteractor interactor;
    private AttendancePeriodWiseView view;
    private Context context;

    public AttendancePeriodWisePresenterImpl(Context context, AttendancePeriodWiseView view) {
        this.interactor = new AttendancePeriodWiseInteractorImpl(context);
        this.context = context;
        this.view = view;
    }

    /**
     * Clearing the reference is what turns later callbacks into no-ops; the request in flight is
     * left running.
     */
    @Override
    public void onDestroy() {
        if (view != null)
            view = null;
    }

    @Override
    public void getAttendancePeriodWise(String reportType, int programSemesterId,
                                        int sectionId, int subjectMasterId) {
        interactor.getAttendanceDetails(reportType, programSemesterId, sectionId, subjectMasterId, this);
    }

    @Override
    public void onSuccess(PeriodWiseReport table) {
        if (view != null) {
            // An empty Table list counts as no items even when summary rows exist, so the header
            // is not shown in that case.
            if (table.getTable() != null && table.getTable().size() > 0) {
                view.hideError();
                view.setAttendanceDateWiseSuccess(table);
            } else {
                view.showNoItemFound(context.getString(R.string.no_items_found));
            }
        }
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null) {
            view.setAttendanceDateWiseFailure(title, message);
        }
    }

    @Override
    public void showProgressBar() {
        if (view != null) {
            // Passes a resource id, which the fragment ignores.
            view.showProgressBar(R.string.loading);
        }
    }

    @Override
    public void hideProgressBar() {
        if (view != null) {
            view.hideProgressBar();
        }
    }

    @Override
    public void serviceError(String title, String message) {
        if (view != null) {
            view.showError(message);
        }
    }

}
