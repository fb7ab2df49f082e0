/*
 * Contract for fetching a period-wise or hour-wise report asynchronously. The result, failures,
 * loading state and service errors (through ServiceErrorListener) all come back through
 * AttendanceDetailsListener.
 */
package np.com.ezone.eschool.attendance.report.periodwise;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.PeriodWiseReport;

public interface AttendancePeriodWiseInteractor {

    void getAttendanceDetails(String reportType,
                              int programSemesterId, int sectionId, int subjectMasterId,
                              AttendanceDetailsListener listener);

    interface AttendanceDetailsListener extends ServiceErrorListener {

        void onSuccess(PeriodWiseReport table);

        void onFailure(CharSequence title, CharSequence message);

        void showProgressBar();

        void hideProgressBar();
    }
}
