/*
 * Calls the attendance summary endpoint through a Retrofit service and reshapes the reply into one
 * flat list for the list screen. getAttendanceSummary shows progress, then queues the request
 * inside RestApi.execute, choosing the endpoint from the report type. On success it crosses each
 * WorkingDay (one per subject) with every student map: it adds the header followed by one Summary
 * per student, then passes the whole list to the listener. Status 500 goes to ServiceErrorHandling
 * and other failures go to onFailure with "Server Error". The progress bar is hidden first in each
 * outcome.
 */
package np.com.ezone.eschool.attendance.report;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorHandling;
import np.com.ezone.eschool.model.summary.AttendanceSummary;
import np.com.ezone.eschool.model.summary.Summary;
import np.com.ezone.eschool.model.summary.WorkingDay;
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
        // The Retrofit service is built once per instance from the given context.
        service = ServiceGenerator.createService(ApiServiceInterface.class, context);
        this.context = context;
    }

    @Override
    public void getAttendanceSummary(final String reportType, final int classId, final int sectionId, final int subjectMasterId, final String dateFrom, final String dateTo, final AttendanceSummaryListener listener) {
        // Shown before the request is queued; onResponse and onFailure both hide it again.
        listener.showProgressBar();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                // The report type is compared ignoring case with "Summary T/P". Any other value,
                // empty included, uses the plain summary endpoint, and a null report type throws
                // here.
                service.getAttendanceSummaryAdded((reportType.equalsIgnoreCase("Summary T/P") ? EndPoint.ATTENDANCE_REPORTS_SUMMARY_TP : EndPoint.ATTENDANCE_REPORTS_SUMMARY).getURL(), classId, sectionId, subjectMasterId, dateFrom, dateTo).enqueue(new Callback<AttendanceSummary>() {
                    @Override
                    public void onResponse(final Call<AttendanceSummary> call, Response<AttendanceSummary> response) {
                        listener.hideProgressBar();
                        LogManager.info("Response Code: " + response.code());
                        if (response.isSuccessful()) {
                            AttendanceSummary attendanceSummary = response.body();
                            List<HashMap<String, Object>> summary = attendanceSummary.getSummary();
                            Arrays.asList(attendanceSummary.getColumns().replace("[", "").replace("]", "").split(","));
                            List<WorkingDay> workingDays = attendanceSummary.getWorkingDays();

                            List<Object> items = new ArrayList<>();
                            // The outer loop runs per subject and the inner loop walks every
                            // student again. For example, 2 working-day entries and 30 students
                            // give 2 headers plus 60 summaries, 62 items in all.
                            for (int i = 0; i < workingDays.size(); i++) {
                                WorkingDay workingDay = workingDays.get(i);
                                LogManager.info(workingDay.toString());
                                items.add(workingDay);
                                for (int j = 0; j < summary.size(); j++) {
                                    HashMap<String, Object> hashMap = summary.get(j);
                                    Summary studentSummary = new Summary();
                                    // Each field is read by a fixed key. A missing key makes get
                                    // return null and toString throw, and that exception is not
                                    // caught here.
                                    studentSummary.setSchoolStudentID(hashMap.get("SchoolStudentID").toString());
                                    studentSummary.setStudentID(hashMap.get("StudentID").toString());
                                    studentSummary.setFirstName(hashMap.get("FirstName").toString());
                                    studentSummary.setLastName(hashMap.get("LastName").toString());
                                    studentSummary.setStudentName(hashMap.get("StudentName").toString());
                                    studentSummary.setCRN(hashMap.get("CRN").toString());
                                    studentSummary.setSubject(workingDay.getSubjectName());
                                    studentSummary.setTotalClass(workingDay.getWorkingDays() + "");
                                    // The present count is looked up with the subject name as the
                                    // key. A value of "17" with 20 working days gives "17" present
                                    // and 85.0 percent. If the key is missing or the value does
                                    // not parse, those fields stay unset and the row is still
                                    // added.
                                    try {
                                        double presentDays = Double.parseDouble(hashMap.get(workingDay.getSubjectName()).toString());
                                        // The cast truncates, so 16.6 becomes "16".
                                        studentSummary.setDayPresent((int) presentDays + "");
                                        studentSummary.setPercent((presentDays / workingDay.getWorkingDays()) * 100);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    items.add(studentSummary);
                                }
                            }
                            //items format
                            //workingDays
                            //studentsList
                            //workingDays
                            //studentsList
                            Log.i(TAG, "Success: " + attendanceSummary.toString());
                            listener.onSuccess(items);
                        } else if (response.code() == 500) {
                            // Status 500 is passed with the listener to ServiceErrorHandling
                            // instead of onFailure.
                            new ServiceErrorHandling(response, listener);
                        } else {
                            Log.i(TAG, "Failure");
                            // TAG is used as the title and the message is fixed.
                            listener.onFailure(TAG, "Server Error");
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceSummary> call, Throwable t) {
                        listener.hideProgressBar();
                        listener.onFailure(TAG, "Server Error");
                        t.printStackTrace();
                    }
                });
            }
        });
    }
}
