/*
 * Sits between the fragment and the interactor. It forwards load requests with itself as the
 * listener and turns each listener event into a view call. Every view call is guarded by a null
 * check, because onDestroy clears the view and replies may still arrive afterwards.
 */
package np.com.ezone.eschool.attendance.report.details;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.AttendanceDetail;

public class AttendanceDetailsPresenterImpl implements AttendanceDetailsPresenter,
        AttendanceDetailsInteractor.AttendanceDetailsListener {

    private AttendanceDetailsInteractor interactor;
    private AttendanceDetailsView view;
    private Context context;

    public AttendanceDetailsPresenterImpl(Context context, AttendanceDetailsView view) {
        this.interactor = new AttendanceDetailsInteractorImpl(context);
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
    public void getAttendanceDetails(int classID, int sectionID, int subjectID, String dateFrom, String dateTo) {
        interactor.getAttendanceDetails(classID, sectionID, subjectID, dateFrom, dateTo, this);
    }

    @Override
    public void onSuccess(List<AttendanceDetail> studentList) {
        if (view != null) {
            // An empty list counts as an error, not as data. With 0 items the view shows the no
            // items found message, while with 3 items any earlier error is hidden and all 3 go to
            // the view.
            if (studentList.size() > 0) {
                view.hideError();
                view.setAttendanceDetailsSuccess(studentList);
            } else {
                view.showError(context.getString(R.string.no_items_found));
            }

        }
    }

    @Override
    public void onFailure(CharSequence title, CharSequence message) {
        if (view != null) {
            view.setAttendanceDetailsFailure(title, message);
        }
    }

    @Override
    public void showProgressBar() {
        if (view != null) {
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
    public void serviceError(String code, String errorMessage) {
        if (view != null) {
            view.showError(errorMessage);
        }
    }
}
