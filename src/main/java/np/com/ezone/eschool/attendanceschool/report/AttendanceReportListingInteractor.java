package np.com.ezone.eschool.attendanceschool.report;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.SummaryResponse;

public interface AttendanceReportListingInteractor {

    void getAttendanceSummary(String reportType, int programSemesterID, int sectionID, String monthYearDate, String date, AttendanceSummaryListener listener);

    interface AttendanceSummaryListener extends ServiceErrorListener {
        void showProgressBar();

        void hideProgressBar();

        void onSuccess(SummaryResponse response);

        void onFailure(CharSequence charSequence, CharSequence title);
    }
}
