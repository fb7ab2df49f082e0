/*
 * Lists what the presenter can ask the screen to do: mark fields, show or hide progress, show an
 * outcome dialog, show toasts, and reset the form.
 */
package np.com.ezone.eschool.leave.request;

public interface LeaveRequestView {
    void setFailure(CharSequence source, CharSequence message);

    void showError(CharSequence message);

    void hideError();

    void showProgressDialog(String message);

    void hideProgressDialog();

    void setCauseError();

    void setDetailError();

    void setFromDateError();

    void setToDateError();

    void showSuccessFailureDialog(CharSequence message);

    void resetForm();
}
