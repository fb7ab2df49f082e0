/*
 * Contract for fetching lecture notes, reporting progress, success or failure, and service errors
 * to one listener.
 */
package np.com.ezone.eschool.lecturenote;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.LectureNote;

public interface LectureNoteInteractor {

    interface LectureNoteListener extends ServiceErrorListener {
        void onSuccess(List<LectureNote> lectureNotes);

        void onFailure(CharSequence tag, CharSequence message);

        void showProgressBar();

        void hideProgressBar();
    }

    void getLectureNote(LectureNoteListener listener);
}
