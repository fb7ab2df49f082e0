/*
 * Declares the single entry point the view uses to submit a leave request.
 */
package np.com.ezone.eschool.leave.request;

import np.com.ezone.eschool.generic.Presenter;

public interface LeaveRequestPresenter extends Presenter {

    void postLeaveRequest(String cause, String detail, String fromDate, String toDate);
}
