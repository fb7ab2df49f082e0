/*
 * Fetches the report with Retrofit and hands it to a listener. getAttendanceDetails shows progress
 * at once, then through RestApi.execute runs a Callback2 whose invoke picks the endpoint from
 * reportType and enqueues the request. Both response paths hide progress first and then report
 * success or failure. On a successful body with summary rows, it appends one extra Table1 row that
 * holds the total lecture count, so the header list reaching the view has that added summary row.
 */
package np.com.ezone.eschool.attendance.report.periodwise;

import android.content.Context;
import android.util.Log;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.PeriodWiseReport;
import np.com.ezone.eschool.model.Table1;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendancePeriodWiseInteractorImpl implements AttendancePeriodWiseInteractor {

    /**
     * Also passed as the title of every failure sent to the listener.
     */
    private static final String TAG = "AttendancePeriodWiseInteractorImpl";
    private ApiServiceInterface service;
    private Context context;

    public AttendancePeriodWiseInteractorImpl(Context context) {
        // Built once per instance and reused for each request.
        service = ServiceGenerator.createService(ApiServiceInterface.class, context);
        this.context = context;
    }

    @Override
    public void getAttendanceDetails(final String reportType,
                                     final int programSemesterId, final int sectionId, final int subjectMasterId,
                                     final AttendancePeriodWiseInteractor.AttendanceDetailsListener listener) {
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                String url;
                // Any other value, compared ignoring case, selects the hour-wise endpoint, so
                // reportType must be non-null here.
                if (reportType.equalsIgnoreCase("Period Wise")) {
                    url = EndPoint.ATTENDANCE_REPORTS_PERIOD_WISE.getURL();
                } else {
                    url = EndPoint.ATTENDANCE_REPORTS_HOUR_WISE.getURL();
                }
                service.getPeriodWiseReport(url, programSemesterId, sectionId, subjectMasterId)
                        .enqueue(new Callback<PeriodWiseReport>() {
                            @Override
                            public void onResponse(Call<PeriodWiseReport> call, Response<PeriodWiseReport> response) {
                                listener.hideProgressBar();
                                LogManager.info("Response Code: " + response.code());
                                if (response.isSuccessful()) {
                                    PeriodWiseReport body = response.body();
                                    if (body != null && body.getTable1() != null) {
                                        List<Table1> table1s = body.getTable1();
                                        Table1 table1 = new Table1();
                                        // The sum is taken before the new row is added, so the new
                                        // row is not counted in its own total. For example, rows
                                        // with 3, 5 and 2 lectures give totalPeriod 10, and the
                                        // list becomes four rows with the last one labelled by the
                                        // total_lecture string.
                                        int totalPeriod = 0;
                                        for (Table1 table : table1s) {
                                            totalPeriod += table.getTotalLecture();
                                        }
                                        table1.setPedagogyName(context.getString(R.string.total_lecture));
                                        table1.setTotalLecture(totalPeriod);
                                        // Adds to the body's own list, so getTable1 must return a
                                        // list that can be modified. A body whose Table1 is null
                                        // is passed on unchanged.
                                        body.getTable1().add(table1);
                                    }
                                    listener.onSuccess(body);
                                } else {
                                    Log.i(TAG, "Failure");
                                    // Non-2xx responses and failures in onFailure send the same
                                    // message, so the listener cannot tell them apart.
                                    listener.onFailure(TAG, "Server Error");
                                }
                            }

                            @Override
                            public void onFailure(Call<PeriodWiseReport> call, Throwable t) {
                                listener.hideProgressBar();
                                listener.onFailure(TAG, "Server Error");
                                t.printStackTrace();
                            }
                        });
            }
        });
    }
}
