/*
 * Connects the employee leave form to its interactor. It checks the two dropdown IDs itself before
 * handing the request to the interactor. It then relays the interactor's callbacks to the view.
 * The view reference is cleared in onDestroy and checked by every callback.
 */
package np.com.ezone.eschool.leaveForEmployee.request;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.LeaveEmpRequest;
import np.com.ezone.eschool.model.TextValue;

public class LeaveEmpRequestPresenterImpl implements LeaveEmpRequestPresenter, LeaveEmpRequestInteractor.LeaveEmpRequestListener {

    /**
     * A leave type or request-to ID equal to this value stops posting and flags that field.
     */
    private static final int MINUS_VALUE = -1111;
    private LeaveEmpRequestView view;
    private LeaveEmpRequestInteractor interactor;

    public LeaveEmpRequestPresenterImpl(LeaveEmpRequestView view) {
        this.view = view;
        this.interactor = new LeaveEmpRequestInteractorImpl();
    }

    @Override
    public void getLeaveType() {
        interactor.getLeaveType(this);
    }

    @Override
    public void getRequestTo() {
        interactor.getRequestToList(this);
    }

    @Override
    public void postLeaveRequest(LeaveEmpRequest request) {
        // Leave type is checked before request-to, so only one error is shown at a time. These two
        // checks call the view without a null check, unlike the callbacks below.
        if (request.getLeaveTypeID() == MINUS_VALUE)
            view.setLeaveTypeError();
        else if (request.getRequestToID() == MINUS_VALUE)
            view.setRequestToError();
        else
            interactor.postLeave(request, this);
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void onDetailError() {
        // Detail and cause errors both mark the same remarks field.
        if (view != null)
            view.setRemarksError();
    }

    @Override
    public void onFromDateError() {
        if (view != null)
            view.setFromDateError();
    }

    @Override
    public void onToDateError() {
        if (view != null)
            view.setToDateError();
    }

    @Override
    public void onCauseError() {
        if (view != null)
            view.setRemarksError();
    }

    @Override
    public void showLeaveRequestProgressDialog() {
        if (view != null)
            view.showProgressDialog(App.getInstance().getString(R.string.loading));
    }

    @Override
    public void hideLeaveRequestProgressDialog() {
        if (view != null)
            view.hideProgressDialog();
    }

    @Override
    public void onLeaveRequestSuccess(String message) {
        if (view != null)
            view.showSuccessFailureDialog(message);
    }

    @Override
    public void onLeaveRequestFailure(CharSequence title, CharSequence message) {
        if (view != null) {
            // A failure is reported twice, first to setFailure and then as a dialog with the text
            // "title: message".
            view.setFailure(title, message);
            view.showSuccessFailureDialog(title + ": " + message);
        }
    }

    @Override
    public void onGetLeaveTypeFailure(String errorMsg) {
        if (view != null)
            view.showError(errorMsg);
    }

    @Override
    public void onGetLeaveTypeSuccess(List<TextValue> leaveTypeList) {
        if (view != null)
            view.setLeaveTypeSuccess(leaveTypeList);
    }

    @Override
    public void onGetRequestToFailure(String errorMsg) {
        if (view != null)
            view.showError(errorMsg);
    }

    @Override
    public void onGetRequestToSuccess(List<TextValue> requestToList) {
        if (view != null)
            view.setRequestToSuccess(requestToList);
    }

    @Override
    public void resetForm() {
        if (view != null)
            view.resetForm();
    }

    @Override
    public void serviceError(String title, String message) {
        // Unlike a request failure, a service error only calls setFailure and shows no dialog.
        if (view != null)
            view.setFailure(title, message);
    }
}
