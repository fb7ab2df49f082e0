/*
 * Presenter contract for the attendance details screen, where one call starts a load for the given
 * filters.
 */
package np.com.ezone.eschool.attendance.report.details;

import np.com.ezone.eschool.generic.Presenter;

public interface AttendanceDetailsPresenter extends Presenter {
    void getAttendanceDetails(int classID, int sectionID, int subjectID, String dateFrom, String dateTo);
}
