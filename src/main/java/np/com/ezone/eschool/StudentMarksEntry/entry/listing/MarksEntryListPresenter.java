/*
 * Presenter contract for the marks list: fetch the marks for a class and subject, and save them.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry.listing;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.model.SaveStudentMarks;

public interface MarksEntryListPresenter extends Presenter {

    void getStudentMarks(int programSemesterID, int sectionID, int assessmentID, int subjectID, int sortBy);

    void saveStudentMarks(SaveStudentMarks marks);
}
