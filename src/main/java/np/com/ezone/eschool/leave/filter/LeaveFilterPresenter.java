/*
 * Presenter contract for the leave filter: lookups of batches, program semesters, sections and
 * students, answered through the inherited text-value listener.
 */
package np.com.ezone.eschool.leave.filter;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;

public interface LeaveFilterPresenter extends Presenter, MasterInteractor.TextValueListener{
    void getBatch();

    void getProgramSemester(int batchId);

    void getProgramSemester();

    void getSections();

    void getStudents(int programSemesterId);
}
