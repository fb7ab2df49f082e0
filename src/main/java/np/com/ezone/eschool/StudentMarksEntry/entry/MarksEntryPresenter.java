package np.com.ezone.eschool.StudentMarksEntry.entry;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.masterNewExam.MasterNewExamInteractor;

public interface MarksEntryPresenter extends Presenter, MasterInteractor.TextValueListener, MasterNewExamInteractor.TextValueListener {

    void getProgramSemester(int id);

    void getProgramSemester();

    void getSections(int accountId);

    void getGradingPeriod(int accountId);

    void getAssessment(int accountId);

    void getSubject(int accountId);

}
