/*
 * Screen contract the lecture-note presenter drives: it shows the loaded list, a failure with tag
 * and message, an error, and an empty-list message.
 */
package np.com.ezone.eschool.lecturenote;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.LectureNote;

public interface LectureNoteView extends View {

    void setLectureNoteSuccess(List<LectureNote> lectureNotes);

    void setLectureNoteFailure(CharSequence tag, CharSequence message);

    void showError(CharSequence errorMessage);

    void hideError();

    void showNoItemFound(CharSequence message);
}
