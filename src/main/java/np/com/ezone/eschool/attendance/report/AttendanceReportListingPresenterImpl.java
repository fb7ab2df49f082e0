/*
 * Links the list screen to the interactor. It forwards the request with itself as the listener and
 * passes each callback on to the view. Every callback first checks the view for null, because
 * onDestroy drops it and a response can arrive later. An empty success list becomes a "no items
 * found" message instead of being passed on.
 */
package np.com.ezone.eschool.attendance.report;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;

public class AttendanceReportListingPresenterImpl implements AttendanceReportListingPresenter, AttendanceReportListingInteractor.AttendanceSummaryListener {

    private AttendanceReportListingInteractor interactor;
    private AttendanceListingView view;
    private Context context;

    public AttendanceReportListingPresenterImpl(Context context, AttendanceListingView view) {
        // Each presenter builds its own interactor from the same context.
        this.interactor = new AttendanceReportListingInteractorImpl(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void getAttendanceSummary(String reportType, int classId, int sectionId, int subjectMasterId, String dateFrom, String dateTo) {
        interactor.getAttendanceSummary(reportType, classId, sectionId, subjectMasterId, dateFrom, dateTo, this);
    }

    @Override
    public void onSuccess(List<Object> items) {
        if (view != null) {
            // hideError runs first, so an earlier error layout does not stay over the new rows.
            if (items.size() > 0) {
                view.hideError();
                view.setAttendanceSummarySuccess(items);
            } else {
                view.showNoItemFound(context.getString(R.string.no_items_found));
            }
        }
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null) {
            view.setAttendanceSummaryFailure(title, message);
        }
    }

    @Override
    public void showProgressBar() {
        if (view != null) {
            // Passes the loading string's resource id as the message.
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
