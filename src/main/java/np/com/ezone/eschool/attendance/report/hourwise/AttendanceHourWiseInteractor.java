/*
 * Contract for loading one attendance report: getAttendanceDetails takes the report type and class
 * filters, and reports back through the listener's progress, success and failure callbacks.
 */
package np.com.ezone.eschool.attendance.report.hourwise;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;

public interface AttendanceHourWiseInteractor {
    interface AttendanceDetailsListener extends ServiceErrorListener {
        void onSuccess(List<Object> data);
        void onFailure(CharSequence title, CharSequence message);
        void showProgressBar();
        void hideProgressBar();
    }

    void getAttendanceDetails(String reportType, int programSemesterId, int sectionId, int subjectMasterID,
                              AttendanceDetailsListener listener);
}
