/*
 * Connects an attendance listing view to its interactor. It forwards summary requests, and as the
 * interactor's listener it maps progress, success, failure and service-error callbacks onto the
 * view. Every callback checks the view reference first. Once onDestroy clears that reference,
 * network results that arrive late are dropped instead of reaching a screen that is gone.
 */
package np.com.ezone.eschool.attendanceschool.report;

import android.content.Context;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.SummaryResponse;

public class AttendanceReportListingPresenterImpl implements AttendanceReportListingPresenter, AttendanceReportListingInteractor.AttendanceSummaryListener {
    private AttendanceListingView view;
    private AttendanceReportListingInteractor interactor;
    private Context context;

    public AttendanceReportListingPresenterImpl(Context context, AttendanceListingView view) {
        interactor = new AttendanceReportListingInteractorImpl(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Clearing the view is what makes every later listener callback in this class do nothing.
        if (view != null)
            view = null;
    }

    @Override
    public void getAttendanceSummary(String type, int programSemesterId, int sectionId, int subjectMasterId, String dateFrom, String dateTo) {
        // The presenter passes itself as the listener, so the interactor's results come back
        // through the callback methods below.
        interactor.getAttendanceSummary(type, programSemesterId, sectionId, dateFrom, dateTo, this);
    }

    @Override
    public void onSuccess(SummaryResponse summary) {
        if (view != null) {
            // A successful response with a null body shows the no-items text instead of setting
            // the summary.
            if (summary != null) {
                view.hideError();
                view.setAttendanceSummarySuccess(summary);
            } else {
                // The message is read from resources through the stored context.
                view.showNoItemFound(context.getString(R.string.no_items_found));
            }
        }
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null)
            view.setAttendanceSummaryFailure(title, message);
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

    @Override
    public void serviceError(String errorCode, String message) {
        // Only the message reaches the view; it is shown through showError.
        if (view != null)
            view.showError(message);
    }

}
