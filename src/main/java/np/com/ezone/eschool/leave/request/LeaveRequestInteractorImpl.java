/*
 * Checks the four form values and, when all are present, sends them to the server as a
 * LeaveRequest, reporting each step to the LeaveRequestListener passed to postLeave. Checking
 * stops at the first empty value in the order cause, detail, from date, to date, and returns
 * before the progress dialog is shown. Dates are converted with Utility before sending. The call
 * is enqueued from inside a Callback2 run by RestApi.execute, so the outcome arrives later through
 * the Retrofit callbacks.
 */
package np.com.ezone.eschool.leave.request;

import android.text.TextUtils;
import android.util.Log;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.LeaveRequest;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Performs LEAVE request from LeaveRequestFragment
 */
public class LeaveRequestInteractorImpl implements LeaveRequestInteractor {

    private static final String TAG = LeaveRequestInteractorImpl.class.getSimpleName();

    /**
     * Built once in the constructor from the application context and reused for every request made
     * by this instance.
     */
    private ApiServiceInterface service;

    public LeaveRequestInteractorImpl() {
        service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance().getApplicationContext());
    }

    @Override
    public void postLeave(String cause, String detail, String fromDate, String toDate, final LeaveRequestListener listener) {
        // if cause field is empty, set error
        if (TextUtils.isEmpty(cause)) {
            // Only the first empty value is reported; with cause and detail both empty, only
            // onCauseError is called.
            listener.onCauseError();
            return;
        }

        // if detail field is empty, set error
        if (TextUtils.isEmpty(detail)) {
            listener.onDetailError();
            return;
        }

        // if fromDate field is empty, set error
        if (TextUtils.isEmpty(fromDate)) {
            listener.onFromDateError();
            return;
        }

        // if toDate field is empty, set error
        if (TextUtils.isEmpty(toDate)) {
            listener.onToDateError();
            return;
        }

        // show progress dialog with message
        listener.showLeaveRequestProgressDialog();

        // convert date to the format that can be uploaded to server
        String fromDateAD = Utility.convertDateToUploadableFormat(fromDate);
        String toDateAD = Utility.convertDateToUploadableFormat(toDate);

        // Built once here and captured by the callback below, so the values sent are the ones
        // checked above.
        final LeaveRequest leaveRequest = new LeaveRequest();
        leaveRequest.setCause(cause);
        leaveRequest.setDescription(detail);
        leaveRequest.setLeaveFromDateAD(fromDateAD);
        leaveRequest.setLeaveToDateAD(toDateAD);

        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                // The endpoint URL is passed on each call together with the request body; the
                // server answers with a single Boolean.
                Call<Boolean> call = service.requestLeave(EndPoint.LEAVE_REQUEST.getURL(), leaveRequest);
                call.enqueue(new Callback<Boolean>() {
                    // Runs for any HTTP response; the progress dialog is hidden first whatever the
                    // outcome.
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        // hide progress dialog
                        listener.hideLeaveRequestProgressDialog();

                        LogManager.info("Response Code: " + response.code());

                        if (response.isSuccessful()) {

                            Boolean isSuccess = response.body();

                            Log.i(TAG, "Success: " + isSuccess.toString());

                            // True shows the success text and clears the form; false still goes
                            // through onLeaveRequestSuccess, but with the unsuccessful text and no
                            // reset, so the user's input stays.
                            if (isSuccess) {
                                listener.onLeaveRequestSuccess(App.getInstance().getString(R.string.leave_successfully_requested));
                                // reset the form
                                listener.resetForm();
                            } else {
                                listener.onLeaveRequestSuccess(App.getInstance().getString(R.string.leave_unsuccessfully_requested));
                            }

                        } else {
                            Log.i(TAG, "Failure");
                            // A non-2xx response is reported with this class's name as source and
                            // a fixed message, the same as when no response arrives.
                            listener.onLeaveRequestFailure(TAG, "Server Error");
                        }
                    }

                    // Runs when no response was received, such as on a network error; it hides the
                    // dialog and reports the same failure as a non-2xx response.
                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        // hide progress dialog
                        listener.hideLeaveRequestProgressDialog();
                        listener.onLeaveRequestFailure(TAG, "Server Error");

                        t.printStackTrace();
                    }
                });
            }
        });
    }
}
