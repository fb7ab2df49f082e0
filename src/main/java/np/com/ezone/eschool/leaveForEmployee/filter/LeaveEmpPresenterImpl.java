/*
 * Connects the filter view to LeaveEmpFilterInteractorImpl. The two get calls pass this object as
 * the listener, and each interactor callback is forwarded one-to-one to the matching view method.
 * The progress, lifecycle, service-error and generic TextValueListener methods have empty bodies,
 * so nothing reaches the view through them.
 */
package np.com.ezone.eschool.leaveForEmployee.filter;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.model.TextValue;

public class LeaveEmpPresenterImpl implements LeaveEmpFilterPresenter, LeaveEmpFilterInteractor.LeaveEmpFilterListener
{
    LeaveEmpFilterView view;
    LeaveEmpFilterInteractor interactor;

    private Context context;

    /**
     * The view and the interactor are set only by this constructor; the no-argument one below
     * leaves both null.
     */
    public LeaveEmpPresenterImpl(LeaveEmpFilterView view) {
        this.view = view;
        interactor = new LeaveEmpFilterInteractorImpl();
        context = App.getInstance().getApplicationContext();
    }

    public LeaveEmpPresenterImpl() {
    }

    @Override
    public void getLeaveType() {
        // Passing this routes the asynchronous reply back to onGetLeaveTypeSuccess or
        // onGetLeaveTypeFailure below.
        interactor.getLeaveType(this);
    }

    @Override
    public void getLeaveYear() {
        interactor.getLeaveYear(this);
    }

    @Override
    public void showProgressBar(){

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void serviceError(String tag, String errorMsg) {

    }

    @Override
    public void onGetLeaveTypeFailure(String message) {
        view.setLeaveTypeFailure(message);
    }

    @Override
    public void onGetLeaveYearFailure(String message) {
        view.setLeaveYearFailure(message);
    }

    @Override
    public void onSuccess(String tag, List<TextValue> list) {

    }

    @Override
    public void onFailure(String tag, CharSequence title, CharSequence message) {

    }

    @Override
    public void onGetLeaveTypeSuccess(List<TextValue> leaveType) {
        view.setLeaveTypeSuccess(leaveType);
    }

    @Override
    public void onGetLeaveYearSuccess(List<TextValue> leaveYear) {
        view.setLeaveYearSuccess(leaveYear);
    }
}
