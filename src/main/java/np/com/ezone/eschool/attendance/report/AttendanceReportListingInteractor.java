/*
 * Contract for fetching an attendance summary asynchronously. Results, failures and progress
 * changes come back through the nested listener, which also gets service errors through
 * ServiceErrorListener.
 */
package np.com.ezone.eschool.attendance.report;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;

public interface AttendanceReportListingInteractor {
    void getAttendanceSummary(String reportType, int classId, int sectionId, int subjectMasterId, String dateFrom, String dateTo,  AttendanceSummaryListener listener);

    interface AttendanceSummaryListener extends ServiceErrorListener {
        /**
         * items mixes WorkingDay headers and Summary rows in display order.
         */
        void onSuccess(List<Object> items);
        void onFailure(CharSequence title, CharSequence message);
        void showProgressBar();
        void hideProgressBar();
    }
}
