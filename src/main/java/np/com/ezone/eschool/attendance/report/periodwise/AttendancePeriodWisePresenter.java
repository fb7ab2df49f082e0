/*
 * Presenter contract with one request method that takes the report type and three ids, plus
 * onDestroy from the generic Presenter.
 */
package np.com.ezone.eschool.attendance.report.periodwise;

import np.com.ezone.eschool.generic.Presenter;

public interface AttendancePeriodWisePresenter extends Presenter{

    void getAttendancePeriodWise(String reportType, int programSemesterId,
                                 int sectionId, int subjectMasterId);
}
