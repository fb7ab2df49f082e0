/*
 * Presenter contract for the report screen: one load request taking the report type and class
 * filters.
 */
package np.com.ezone.eschool.attendance.report.hourwise;

import np.com.ezone.eschool.generic.Presenter;

public interface AttendanceHourWisePresenter extends Presenter {
    void getAttendancePeriodWise(String reportType, int programSemesterId,
                                 int sectionId, int subjectMasterID);
}
