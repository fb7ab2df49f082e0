/*
 * Fetches the attendance detail list from the REST service and reports the result to the listener.
 * Progress is shown first. A Callback2 passed to RestApi.execute then enqueues the Retrofit call
 * in its invoke, and both callbacks hide progress before reporting. Unlike the summary interactor,
 * every non-2xx status, 500 included, goes to onFailure with "Server Error".
 */
package np.com.ezone.eschool.attendanceschool.report.details;

import android.content.Context;
import android.util.Log;

import java.util.List;

import np.com.ezone.eschool.model.AttendanceDetail;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceDetailsInteractorImpl implements AttendanceDetailsInteractor {
    private static final String TAG = AttendanceDetailsInteractorImpl.class.getSimpleName();
    private ApiServiceInterface service;
    private Context context;

    public AttendanceDetailsInteractorImpl(Context context) {
        service = ServiceGenerator.createService(ApiServiceInterface.class, context);
        this.context = context;
    }

    @Override
    public void getAttendanceDetails(final int programSemesterId, final int sectionId, final String dateFrom, final String dateTo,
                                     final AttendanceDetailsListener listener) {
        // Progress is shown before dispatch and is hidden in both response callbacks.
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                // The URL comes from the detail EndPoint constant, and the request carries the
                // program semester id, the section id and the date range.
                service.getAttendanceDetail(EndPoint.ATTENDANCE_REPORTS_DETAIL_SCHOOL.getURL(), programSemesterId, sectionId, dateFrom, dateTo)
                        .enqueue(new Callback<List<AttendanceDetail>>() {
                            @Override
                            public void onResponse(Call<List<AttendanceDetail>> call, Response<List<AttendanceDetail>> response) {

                                // Progress is hidden first, so it clears whichever branch follows.
                                listener.hideProgressBar();
                                LogManager.info("Response Code: " + response.code());
                                if (response.isSuccessful()) {
                                    // 2xx response
                                    listener.onSuccess(response.body());
                                } else {
                                    Log.i(TAG, "Failure");
                                    listener.onFailure(TAG, "Server Error");
                                }
                            }


                            @Override
                            public void onFailure(Call<List<AttendanceDetail>> call, Throwable t) {
                                listener.hideProgressBar();
                                // Network or parsing failures give the same title and message as a
                                // non-2xx response.
                                listener.onFailure(TAG, "Server Error");
                                t.printStackTrace();
                            }
                        });
            }
        });
    }
}
