/*
 * Declares the request for an attendance summary filtered by program semester, section, subject
 * and date range.
 */
package np.com.ezone.eschool.attendanceschool.report;

import np.com.ezone.eschool.generic.Presenter;

public interface AttendanceReportListingPresenter extends Presenter {
    void getAttendanceSummary(String type,int programSemesterId, int  sectionId, int subjectMasterId, String dateFrom, String dateTo);
}
