/*
 * Contract for the request screen's data work: loading the request-to and leave-type lists and
 * posting a LeaveEmpRequest, with results returned through LeaveEmpRequestListener. The listener
 * carries field-error callbacks, progress show and hide, success and failure for each call, and
 * resetForm for clearing the form after a post.
 */
package np.com.ezone.eschool.leaveForEmployee.request;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.LeaveEmpRequest;
import np.com.ezone.eschool.model.TextValue;

public interface LeaveEmpRequestInteractor
{
    interface LeaveEmpRequestListener extends ServiceErrorListener
    {
        void onDetailError();
        void onFromDateError();
        void onToDateError();
        void onCauseError();
        void showLeaveRequestProgressDialog();
        void hideLeaveRequestProgressDialog();
        void onLeaveRequestSuccess(String message);
        void onLeaveRequestFailure(CharSequence title, CharSequence message);
        void onGetLeaveTypeFailure(String errorMsg);
        void onGetLeaveTypeSuccess(List<TextValue> leaveTypeList);
        void onGetRequestToFailure(String errorMsg);
        void onGetRequestToSuccess(List<TextValue> requestToList);
        void resetForm();
    }


    void getRequestToList(LeaveEmpRequestListener listener);
    void getLeaveType(LeaveEmpRequestListener listener);
    /**
     * Takes the request the fragment assembled from its widgets, placeholder values included.
     */
    void postLeave(LeaveEmpRequest leaveEmpRequest, LeaveEmpRequestListener listener);

}
