/*
 * Callbacks for the employee leave form: field errors, dropdown data, progress and result dialogs,
 * and clearing the form after a successful request.
 */
package np.com.ezone.eschool.leaveForEmployee.request;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface LeaveEmpRequestView {

    void setRemarksError();

    void showProgressDialog(String msg);

    void hideProgressDialog();

    void hideError();

    void showError(CharSequence message);

    void setFailure(CharSequence title, CharSequence message);

    void setLeaveTypeSuccess(List<TextValue> leaveType);

    void setLeaveTypeError();

    void setRequestToSuccess(List<TextValue> requestTo);

    void setRequestToError();

    void setFromDateError();

    void setToDateError();

    void showSuccessFailureDialog(CharSequence message);

    void resetForm();
}
