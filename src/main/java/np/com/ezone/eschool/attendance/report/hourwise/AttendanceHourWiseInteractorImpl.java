/*
 * Fetches the attendance periods for a report over a Retrofit call and turns them into the
 * adapter's row list. The progress bar is shown before the request and hidden first on every
 * reply. After that the listener gets either a list made of a total-time header followed by the
 * periods, or a failure. The request itself is started inside a Callback2 passed to
 * RestApi.execute, and its reply arrives through Retrofit's enqueue callbacks.
 */
package np.com.ezone.eschool.attendance.report.hourwise;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.AttendancePeriodWise;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceHourWiseInteractorImpl implements AttendanceHourWiseInteractor {

    private static final String TAG = AttendanceHourWiseInteractorImpl.class.getSimpleName();

    private ApiServiceInterface service;
    private Context context;

    public AttendanceHourWiseInteractorImpl(Context context){
        this.service = ServiceGenerator.createService(ApiServiceInterface.class, context);
        this.context = context;
    }

    @Override
    public void getAttendanceDetails(final String reportType, final int programSemesterId, final int sectionId, final int subjectMasterId,
                                     final AttendanceDetailsListener listener) {
        // Each reply path below hides the bar again before reporting a result.
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();

                // Case-insensitive choice: "Period Wise" selects the period-wise endpoint, and
                // every other type, including "Hour Wise", selects the hour-wise one; both use the
                // same service method and query values.
                String url = reportType.equalsIgnoreCase("Period Wise")
                        ? EndPoint.ATTENDANCE_REPORTS_PERIOD_WISE.getURL()
                        : EndPoint.ATTENDANCE_REPORTS_HOUR_WISE.getURL();

                Call<List<AttendancePeriodWise>> call = service.getAttendanceHourWise(url,
                        programSemesterId, sectionId, subjectMasterId);

                call.enqueue(new Callback<List<AttendancePeriodWise>>() {
                    @Override
                    public void onResponse(Call<List<AttendancePeriodWise>> call, Response<List<AttendancePeriodWise>> response) {
                        listener.hideProgressBar();

                        LogManager.info("Response Code: " + response.code());
                        if (response.isSuccessful()) {
                            List<AttendancePeriodWise> periodWises = response.body();
                            // Header entry with the total minutes, followed by the periods
                            TextValue value = new TextValue();
                            // Sums each period's length in minutes for the header, e.g. periods of
                            // 45, 45 and 50 give 140, which the adapter shows as 2 hours 20
                            // minutes.
                            if(periodWises != null) {
                                int total = 0;
                                for(AttendancePeriodWise periodWise : periodWises)
                                    total += periodWise.getPeriodTimeInMinute();
                                value.setText(context.getString(R.string.total));
                                value.setValue(total);
                            }
                            List<Object> data = new ArrayList<>();
                            // A null or empty body yields an empty list, which the presenter turns
                            // into the no-items message instead of showing a header on its own.
                            if (periodWises != null && !periodWises.isEmpty()) {
                                data.add(value);
                                data.addAll(periodWises);
                            }
                            listener.onSuccess(data);
                        } else {
                            Log.i(TAG, "Failure");
                            // The class tag serves as the title and the message is fixed, whatever
                            // status code the server returned.
                            listener.onFailure(TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AttendancePeriodWise>> call, Throwable t) {
                        // Network or conversion errors end the same way as an unsuccessful status,
                        // with the progress bar hidden and a fixed message.
                        listener.hideProgressBar();
                        listener.onFailure(TAG, "Server Error");
                        t.printStackTrace();
                    }
                });
            }
        });
    }
}
