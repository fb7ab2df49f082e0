package np.com.ezone.eschool.leaveForEmployee.request;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.LeaveEmpRequest;
import np.com.ezone.eschool.model.TextValue;

public class LeaveEmpRequestPresenterImpl implements LeaveEmpRequestPresenter, LeaveEmpRequestInteractor.LeaveEmpRequestListener {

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
        view.setRemarksError();
    }

    @Override
    public void onFromDateError() {
        view.setFromDateError();
    }

    @Override
    public void onToDateError() {
        view.setToDateError();
    }

    @Override
    public void onCauseError() {
        view.setRemarksError();
    }

    @Override
    public void showLeaveRequestProgressDialog() {
        view.showProgressDialog(App.getInstance().getString(R.string.loading));
    }

    @Override
    public void hideLeaveRequestProgressDialog() {
        view.hideProgressDialog();
    }

    @Override
    public void onLeaveRequestSuccess(String message) {
        view.showSuccessFailureDialog(message);
    }

    @Override
    public void onLeaveRequestFailure(CharSequence title, CharSequence message) {
        view.setFailure(title, message);
        view.showSuccessFailureDialog(title + ": " + message);
    }

    @Override
    public void onGetLeaveTypeFailure(String errorMsg) {
        view.showError(errorMsg);
    }

    @Override
    public void onGetLeaveTypeSuccess(List<TextValue> leaveTypeList) {
        view.setLeaveTypeSuccess(leaveTypeList);
    }

    @Override
    public void onGetRequestToFailure(String errorMsg) {
        view.showError(errorMsg);
    }

    @Override
    public void onGetRequestToSuccess(List<TextValue> requestToList) {
        view.setRequestToSuccess(requestToList);
    }

    @Override
    public void resetForm() {
        view.resetForm();
    }

    @Override
    public void serviceError(String title, String message) {
        view.setFailure(title, message);
    }
}
