/*
 * Presenter contract for the homework form: loading the batch, program-semester, section and
 * subject options, and posting the homework and then its files under the returned id.
 */
package np.com.ezone.eschool.homework.posthomework;

import java.util.List;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.model.PostHomework;
import np.com.ezone.eschool.model.ReadyFileUpload;

public interface PostHomeworkPresenter extends Presenter,MasterInteractor.TextValueListener{
    void getBatch();

    void getProgramSemester(int batchNumber);

    void getProgramSemester();

    void getSections();

    void getSubjects(int programSemesterId);

    void postHomework(PostHomework postHomework);

    void postHomeworkFiles(List<ReadyFileUpload> files,Integer homeworkID);
}
