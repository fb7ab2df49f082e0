/*
 * What the marks list screen offers its presenter: show the fetched marks, an error, or a save
 * result.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry.listing;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.StudentMarks;

public interface MarksEntryListView extends View {

    void setStudentMarks(List<StudentMarks> studentMarks);

    void showError(CharSequence message);

    void showSuccessFailureDialog(CharSequence message);
}
