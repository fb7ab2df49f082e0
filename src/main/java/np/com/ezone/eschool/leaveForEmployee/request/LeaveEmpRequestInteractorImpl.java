/*
 * Runs the employee leave network calls: loading the request-to list, loading the leave types, and
 * posting a leave request. Each call is wrapped in a Callback2 passed to RestApi.execute. Its
 * Retrofit request is sent from invoke, and the result goes back to the caller's listener. The
 * post checks the two dates first, then shows progress. Both the response and the failure path
 * hide the progress before reporting, so the dialog is dismissed once either way.
 */
package np.com.ezone.eschool.leaveForEmployee.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.LeaveEmpRequest;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveEmpRequestInteractorImpl implements LeaveEmpRequestInteractor {

    /**
     * A single service instance is made when this object is built and is shared by all three
     * calls.
     */
    private ApiServiceInterface service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());

    @Override
    public void getRequestToList(final LeaveEmpRequestListener listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getTextValue(EndPoint.LEAVEEMP_EMPREQUESTLIST.getURL()).enqueue(new Callback<List<TextValue>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<TextValue>> call, @NonNull Response<List<TextValue>> response) {
                        // A successful response with an empty body is treated as a failure. An
                        // empty list still counts as success.
                        if (response.isSuccessful() && response.body() != null)
                            listener.onGetRequestToSuccess(response.body());
                        else
                            listener.onGetRequestToFailure("Error");
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<TextValue>> call, @NonNull Throwable t) {
                        // Network failures and bad responses give the same generic "Error" text,
                        // so the view cannot tell them apart.
                        listener.onGetRequestToFailure("Error");
                    }
                });
            }
        });
    }

    @Override
    public void getLeaveType(final LeaveEmpRequestListener listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getTextValue(EndPoint.LEAVEEMP_LEAVETYPE.getURL()).enqueue(new Callback<List<TextValue>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<TextValue>> call, @NonNull Response<List<TextValue>> response) {
                        if (response.isSuccessful() && response.body() != null)
                            listener.onGetLeaveTypeSuccess(response.body());
                        else
                            listener.onGetLeaveTypeFailure("Error");
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<TextValue>> call, @NonNull Throwable t) {
                        listener.onGetLeaveTypeFailure("Error");
                    }
                });
            }
        });
    }

    @Override
    public void postLeave(final LeaveEmpRequest leaveEmpRequest, final LeaveEmpRequestListener listener) {
        // From date is checked before to date, so when both are empty only the from-date error is
        // reported. No request is sent and no progress is shown.
        if (TextUtils.isEmpty(leaveEmpRequest.getFromDate())) {
            listener.onFromDateError();
            return;
        }
        if (TextUtils.isEmpty(leaveEmpRequest.getToDate())) {
            listener.onToDateError();
            return;
        }
        // Shown before the request is queued, and hidden first thing in both callbacks below.
        listener.showLeaveRequestProgressDialog();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.postEmployeeLeaveRequest(EndPoint.LEAVEEMP_REQUESTLEAVE.getURL(), leaveEmpRequest).enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        listener.hideLeaveRequestProgressDialog();
                        // Only the HTTP status decides success; the returned string body is not
                        // read.
                        if (response.isSuccessful()) {
                            listener.onLeaveRequestSuccess(App.getInstance().getString(R.string.leave_successfully_requested));
                            // The form is reset only after success, so the user's input is kept
                            // for a retry after a failure.
                            listener.resetForm();
                        } else {
                            // The message is the status code and reason, for example a 500 with
                            // message "Internal Server Error" gives "500 Internal Server Error".
                            listener.onLeaveRequestFailure("Server Error", response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        listener.hideLeaveRequestProgressDialog();
                        listener.onLeaveRequestFailure("Error", App.getInstance().getString(R.string.msg_no_connection));
                    }
                });
            }
        });
    }
}
