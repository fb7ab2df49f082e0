/*
 * Contract for the filter screen's presenter. It loads the lookup lists that feed the report
 * filters and, as a MasterInteractor.TextValueListener, receives each list tagged by its kind.
 */
package np.com.ezone.eschool.attendance.report;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;

public interface AttendanceReportPresenter extends Presenter, MasterInteractor.TextValueListener {
    void getBatch();
    void getProgramSemester();
    void getSections();
    void getProgramSemester(int classId);
    void getProgramSubject(int semesterId);
    void getPeriods(int programSemesterId);
    void getClasses();
}
