/*
 * Requests the feedback screen can make: submitting feedback and loading batch, semester, section
 * and student lists, whose results come back through the inherited TextValueListener.
 */
package np.com.ezone.eschool.studentfeedback.send;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;

public interface FeedbackSendPresenter extends Presenter, MasterInteractor.TextValueListener {

    void sendStudentFeedback(String title, String detail, String createdDate);

    void getBatch();

    void getProgramSemester(int batchProgramId);

    void getSections();

    void getStudents(int programSemesterSectionId);
}
