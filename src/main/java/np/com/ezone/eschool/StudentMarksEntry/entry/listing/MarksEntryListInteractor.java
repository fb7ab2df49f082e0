package np.com.ezone.eschool.StudentMarksEntry.entry.listing;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.SaveStudentMarks;
import np.com.ezone.eschool.model.StudentMarks;

/**
 * Contract for fetching a class's student marks and saving them. Every outcome goes to one
 * listener: the list, a saved flag, or a failure message.
 */
public interface MarksEntryListInteractor {

    interface MarksEntryListListener extends ServiceErrorListener {
        void onStudentMarksSuccess(List<StudentMarks> studentMarks);

        /**
         * saved is the server's own true or false, kept apart from a transport failure.
         */
        void onSaveSuccess(boolean saved);

        void onFailure(CharSequence message);
    }

    void getStudentMarks(int programSemesterID, int sectionID, int assessmentID, int subjectID, int sortBy, MarksEntryListListener listener);

    void saveStudentMarks(SaveStudentMarks marks, MarksEntryListListener listener);
}
