/*
 * Declares the requests the marks-entry form can make for its dropdown data. By extending both
 * interactors' TextValueListener, the same object also receives the results of those requests.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.masterNewExam.MasterNewExamInteractor;

public interface MarksEntryPresenter extends Presenter, MasterInteractor.TextValueListener, MasterNewExamInteractor.TextValueListener {

    void getProgramSemester(int id);

    void getProgramSemester();

    void getSections(int programSemesterId);

    void getGradingPeriod(int programSemesterId);

    void getAssessment(int gradingPeriodId);

    void getSubject(int programSemesterId);

}
