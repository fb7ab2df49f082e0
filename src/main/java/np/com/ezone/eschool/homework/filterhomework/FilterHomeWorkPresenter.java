/*
 * Presenter contract for the homework filter screen: one load request per spinner, with results
 * delivered through the master TextValueListener it extends.
 */
package np.com.ezone.eschool.homework.filterhomework;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;

public interface FilterHomeWorkPresenter extends Presenter, MasterInteractor.TextValueListener {

    void getBatch();

    void getProgramSemester(int programID);

    void getProgramSemester();

    void getSections();

    void getCurrentProgramSemesterAndSection();

    void getProgramSubject(int programSemesterId);
}
