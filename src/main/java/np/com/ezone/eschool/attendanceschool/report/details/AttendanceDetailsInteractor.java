/*
 * Declares how attendance details are fetched for a program semester, section and date range. A
 * listener receives the progress toggles, then either the record list or a failure, plus service
 * errors through ServiceErrorListener.
 */
package np.com.ezone.eschool.attendanceschool.report.details;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.AttendanceDetail;

public interface AttendanceDetailsInteractor {
    void getAttendanceDetails(int programSemesterId, int sectionId, String dateFrom, String dateTo, AttendanceDetailsListener listener);

    interface AttendanceDetailsListener extends ServiceErrorListener {
        void showProgressBar();

        void hideProgressBar();

        void onSuccess(List<AttendanceDetail> attendance);

        void onFailure(CharSequence title, CharSequence message);
    }
}
