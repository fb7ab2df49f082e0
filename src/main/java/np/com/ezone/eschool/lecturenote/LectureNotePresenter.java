/*
 * Presenter contract whose only addition is a request to load the lecture-note list.
 */
package np.com.ezone.eschool.lecturenote;

import np.com.ezone.eschool.generic.Presenter;

public interface LectureNotePresenter extends Presenter {

    void getLectureNote();
}
