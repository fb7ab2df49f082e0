/*
 * Actions the employee leave request form calls: load leave types, load request-to options, and
 * post a request.
 */
package np.com.ezone.eschool.leaveForEmployee.request;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.model.LeaveEmpRequest;

public interface LeaveEmpRequestPresenter extends Presenter {

    void getLeaveType();

    void getRequestTo();

    void postLeaveRequest(LeaveEmpRequest request);
}
