/*
 * Declares the lookups a report screen requests (batches, program semesters, sections, subjects
 * and periods) and, through TextValueListener, the callbacks that receive their TextValue lists.
 */
package np.com.ezone.eschool.attendanceschool.report;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;

public interface AttendanceReportPresenter extends Presenter, MasterInteractor.TextValueListener {
    void getBatch();

    void getProgramSemester(int id);

    void getProgramSemester();

    void getSections();

    void getProgramSubject(int id);

    void getPeriods(int id);
}
