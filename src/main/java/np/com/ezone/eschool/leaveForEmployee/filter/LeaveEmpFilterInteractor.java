/*
 * Contract for loading the leave-type and leave-year lists asynchronously, with each result
 * reported through the paired success or failure method of the supplied listener.
 */
package np.com.ezone.eschool.leaveForEmployee.filter;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.TextValue;

public interface LeaveEmpFilterInteractor {

    interface LeaveEmpFilterListener extends ServiceErrorListener {
        void onGetLeaveTypeFailure(String message);
        void onGetLeaveTypeSuccess(List<TextValue> leaveType);

        void onGetLeaveYearFailure(String message);
        void onGetLeaveYearSuccess(List<TextValue> leaveYear);
    }

    void getLeaveType(LeaveEmpFilterListener listener);
    void getLeaveYear(LeaveEmpFilterListener listener);
}
