/*
 * Declares the request for attendance details filtered by program semester, section, subject and
 * date range.
 */
package np.com.ezone.eschool.attendanceschool.report.details;

import np.com.ezone.eschool.generic.Presenter;

public interface AttendanceDetailsPresenter extends Presenter {
    void getAttendanceDetails(int programSemesterId, int sectionId, int subjectMasterId, String dateFrom, String dateTo);
}
