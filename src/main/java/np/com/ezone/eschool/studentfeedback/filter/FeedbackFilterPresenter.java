/*
 * Operations the filter screen asks of its presenter; as a TextValueListener, it also receives the
 * interactor's results.
 */
package np.com.ezone.eschool.studentfeedback.filter;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;

public interface FeedbackFilterPresenter extends Presenter, MasterInteractor.TextValueListener{

    void getBatch();
    void getProgramSemester(int batchId);
    void getProgramSemester();
    void getSections();
    void getStudents(int programSemesterId);
    void getCurrentProgramSemesterAndSection();

}
