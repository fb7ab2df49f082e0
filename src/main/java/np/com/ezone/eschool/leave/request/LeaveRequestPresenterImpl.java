/*
 * Links the fragment's view with the interactor: it forwards each submission to postLeave, passing
 * itself as the listener, and turns each listener callback into a view call. The view is held
 * until onDestroy sets it to null, and every callback checks for null, so results that arrive
 * after that are dropped.
 */
package np.com.ezone.eschool.leave.request;

import android.content.Context;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;

public class LeaveRequestPresenterImpl implements LeaveRequestPresenter, LeaveRequestInteractor.LeaveRequestListener {

    private LeaveRequestView view;
    private LeaveRequestInteractor interactor;
    /**
     * Application context, used only to read the loading string, so it does not depend on the
     * view's lifetime.
     */
    private Context context;

    public LeaveRequestPresenterImpl(LeaveRequestView view) {
        this.view = view;
        interactor = new LeaveRequestInteractorImpl();
        context = App.getInstance().getApplicationContext();
    }

    @Override
    public void postLeaveRequest(String cause, String detail, String fromDate, String toDate) {
        interactor.postLeave(cause, detail, fromDate, toDate, this);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onLeaveRequestSuccess(String message) {
        if (view != null) {
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void onLeaveRequestFailure(CharSequence source, CharSequence message) {
        // The source is ignored; failures are shown in the same dialog as results.
        if (view != null) {
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void onCauseError() {
        // Field errors are reported before the progress dialog is shown, so hiding it here only
        // matters if it was left open by an earlier request.
        if (view != null) {
            view.setCauseError();
            view.hideProgressDialog();
        }
    }

    @Override
    public void onDetailError() {
        if (view != null) {
            view.setDetailError();
            view.hideProgressDialog();
        }
    }

    @Override
    public void onFromDateError() {
        if (view != null) {
            view.setFromDateError();
            view.hideProgressDialog();
        }
    }

    @Override
    public void onToDateError() {
        if (view != null) {
            view.setToDateError();
            view.hideProgressDialog();
        }
    }

    @Override
    public void showLeaveRequestProgressDialog() {
        if (view != null) {
            view.showProgressDialog(context.getString(R.string.loading));
        }
    }

    @Override
    public void hideLeaveRequestProgressDialog() {
        if (view != null) {
            view.hideProgressDialog();
        }
    }

    @Override
    public void resetForm() {
        if (view != null) {
            view.resetForm();
        }
    }

    @Override
    public void serviceError(String source, String message) {
        // Only the progress dialog is closed; source and message are not passed to the view.
        if (view != null) {
            view.hideProgressDialog();
        }
    }
}
