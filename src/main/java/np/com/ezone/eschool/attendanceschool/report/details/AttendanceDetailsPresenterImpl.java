/*
 * Connects the attendance details view to its interactor. It forwards requests, and as the
 * listener it maps progress, success, failure and service-error callbacks onto the view. Every
 * callback checks the view first, so results that arrive after onDestroy has cleared it are
 * ignored.
 */
package np.com.ezone.eschool.attendanceschool.report.details;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.AttendanceDetail;

public class AttendanceDetailsPresenterImpl implements AttendanceDetailsPresenter, AttendanceDetailsInteractor.AttendanceDetailsListener {
    private AttendanceDetailsView view;
    private AttendanceDetailsInteractor interactor;
    private Context context;

    public AttendanceDetailsPresenterImpl(Context context, AttendanceDetailsView view) {
        interactor = new AttendanceDetailsInteractorImpl(context);
        this.context = context;
        this.view = view;
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes every later listener callback in this class do nothing.
        if (view != null)
            view = null;
    }

    @Override
    public void getAttendanceDetails(int programSemesterId, int sectionId, int subjectMasterId, String dateFrom, String dateTo) {
        // The presenter passes itself as the listener, so results return through the callbacks
        // below.
        interactor.getAttendanceDetails(programSemesterId, sectionId, dateFrom, dateTo, this);
    }

    @Override
    public void onSuccess(List<AttendanceDetail> attendance) {
        if (view != null) {
            // An empty result shows the no-items message in the error panel. For example, 0
            // records shows the message, while 3 records hide the panel and fill the list.
            if (attendance.size() > 0) {
                view.hideError();
                view.setAttendanceDetailsSuccess(attendance);
            } else {
                view.showError(context.getString(R.string.no_items_found));
            }
        }
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null)
            view.setAttendanceDetailsFailure(title, message);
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
        // Service errors appear in the same error panel as the no-items message.
        if (view != null)
            view.showError(message);
    }

}
