package np.com.ezone.eschool.attendance.report;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;

public interface AttendanceReportPresenter extends Presenter, MasterInteractor.TextValueListener {
    void getBatch();
    void getProgramSemester();
    void getSections();
    void getProgramSemester(int classpk);
    void getProgramSubject(int semesterpk);
    void getPeriods(int batchID);
    void getClasses();
}
