/*
 * Presenter contract for the report list: one call that starts loading an attendance summary for
 * the given filters.
 */
package np.com.ezone.eschool.attendance.report;

import np.com.ezone.eschool.generic.Presenter;

public interface AttendanceReportListingPresenter extends Presenter {
    void getAttendanceSummary(String reportType, int classId, int sectionId, int subjectMasterId, String dateFrom, String dateTo);
}
