/*
 * Fetches the school attendance summary from the REST service and reports the outcome to a
 * listener. The constructor builds the API service through ServiceGenerator. getAttendanceSummary
 * shows progress, then hands a Callback2 to RestApi.execute; its invoke enqueues the Retrofit
 * request. Each response then hides progress and passes one of three results to the listener: the
 * body on success, a 500 response to ServiceErrorHandling, or a generic failure.
 */
package np.com.ezone.eschool.attendanceschool.report;

import android.content.Context;
import android.util.Log;

import np.com.ezone.eschool.generic.ServiceErrorHandling;
import np.com.ezone.eschool.model.SummaryResponse;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceReportListingInteractorImpl implements AttendanceReportListingInteractor {
    private static final String TAG = AttendanceReportListingInteractorImpl.class.getSimpleName();
    private ApiServiceInterface service;
    private Context context;

    public AttendanceReportListingInteractorImpl(Context context) {
        service = ServiceGenerator.createService(ApiServiceInterface.class, context);
        this.context = context;
    }

    @Override
    public void getAttendanceSummary(final String reportType, final int programSemesterId, final int sectionId, final String dateFrom, final String dateTo,
                                     final AttendanceSummaryListener listener) {
        // Progress is shown before the request is dispatched, and both Retrofit callbacks below
        // hide it again.
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                // The request URL comes from the EndPoint constant, and the request carries the
                // program semester id, the section id and the date range.
                service.getAttendanceSummary(EndPoint.ATTENDANCE_REPORTS_SUMMARY_SCHOOL.getURL(), programSemesterId, sectionId, dateFrom, dateTo)
                        .enqueue(new Callback<SummaryResponse>() {
                            @Override
                            public void onResponse(Call<SummaryResponse> call, Response<SummaryResponse> response) {
                                // Progress is hidden before any branch runs, so the bar is cleared
                                // whether the call succeeds, fails or hits a server error.
                                listener.hideProgressBar();
                                LogManager.info("Response Code: " + response.code());
                                // isSuccessful covers 2xx codes. The body can still be null, and
                                // it is passed on unchecked for the listener to handle.
                                if (response.isSuccessful()) {
                                    // 2xx response
                                    SummaryResponse summary = response.body();
                                    Log.i(TAG, "Success: " + summary);
                                    listener.onSuccess(summary);
                                } else {
                                    // Only status 500 goes to ServiceErrorHandling, which receives
                                    // both the response and the listener. Any other non-2xx code,
                                    // such as 404, reports "Server Error" with the class name as
                                    // title.
                                    if (response.code() == 500) {
                                        new ServiceErrorHandling(response, listener);
                                    } else {
                                        Log.i(TAG, "Failure");
                                        listener.onFailure(TAG, "Server Error");
                                    }
                                }
                            }


                            @Override
                            public void onFailure(Call<SummaryResponse> call, Throwable t) {
                                // Network or conversion failures end up here and report the same
                                // "Server Error" message as a non-500 error response.
                                listener.hideProgressBar();
                                listener.onFailure(TAG, "Server Error");
                                t.printStackTrace();
                            }
                        });
            }
        });
    }
}
