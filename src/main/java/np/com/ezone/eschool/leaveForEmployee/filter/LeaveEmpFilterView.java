/*
 * Callbacks the filter presenter uses to drive the screen: progress and message dialogs, plus
 * success and failure results for the leave-type and leave-year lists.
 */
package np.com.ezone.eschool.leaveForEmployee.filter;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface LeaveEmpFilterView {

    void showProgressDialog(String msg);

    void hideProgressDialog();

    void showSuccessFailureDialog(CharSequence message);

    void setLeaveTypeSuccess(List<TextValue> leaveType);

    void setLeaveTypeFailure(String message);

    void setLeaveYearSuccess(List<TextValue> leaveYear);

    void setLeaveYearFailure(String message);
}
