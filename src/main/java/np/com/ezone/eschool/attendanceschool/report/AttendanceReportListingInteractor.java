/*
 * Contract for fetching an attendance summary by report type, program semester, section and date
 * range; the listener receives progress toggles, the SummaryResponse on success, or a title and
 * message on failure.
 */
package np.com.ezone.eschool.attendanceschool.report;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.SummaryResponse;

public interface AttendanceReportListingInteractor {

    void getAttendanceSummary(String reportType, int programSemesterID, int sectionID, String dateFrom, String dateTo, AttendanceSummaryListener listener);

    interface AttendanceSummaryListener extends ServiceErrorListener {
        void showProgressBar();

        void hideProgressBar();

        void onSuccess(SummaryResponse response);

        void onFailure(CharSequence title, CharSequence message);
    }
}
