/*
 * Contract the homework list screen calls to fetch homeworks for a program semester, section,
 * subject and date range, and to submit a homework with its files.
 */
package np.com.ezone.eschool.homework.viewhomework;

import java.util.List;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.model.HomeWorkResult;
import np.com.ezone.eschool.model.ReadyFileUpload;

public interface HomeWorkPresenter extends Presenter {

    void getHomeWorks(String programSemesterId, String sectionId, String subjectMasterId, String dateFrom, String dateTo);

    void SubmitHomework(HomeWorkResult homework, List<ReadyFileUpload> files);
}
