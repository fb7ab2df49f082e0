/*
 * Contract for fetching attendance details for a class, section, subject and date range. The
 * listener receives the list or a failure and is told when to show and hide progress.
 */
package np.com.ezone.eschool.attendance.report.details;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.AttendanceDetail;

public interface AttendanceDetailsInteractor {

    void getAttendanceDetails(int classID, int sectionID, int subjectID, String dateFrom, String dateTo, AttendanceDetailsListener listener);

    interface AttendanceDetailsListener extends ServiceErrorListener {
        void onSuccess(List<AttendanceDetail> response);

        void onFailure(CharSequence title, CharSequence message);

        void showProgressBar();

        void hideProgressBar();
    }

}
