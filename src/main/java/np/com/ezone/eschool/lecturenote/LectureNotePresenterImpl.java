/*
 * Connects a LectureNoteView to LectureNoteInteractorImpl. getLectureNote passes this presenter as
 * the interactor's listener, and each callback is forwarded to the view after a null check.
 * onDestroy clears the view, so results that arrive afterwards are dropped instead of reaching a
 * destroyed screen.
 */
package np.com.ezone.eschool.lecturenote;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.LectureNote;

public class LectureNotePresenterImpl implements LectureNotePresenter, LectureNoteInteractor.LectureNoteListener {

    private LectureNoteView view;
    private LectureNoteInteractor interactor;
    private Context context;

    public LectureNotePresenterImpl(Context context, LectureNoteView view) {

        this.view = view;
        this.context = context;

        interactor = new LectureNoteInteractorImpl(context);
    }

    @Override
    public void getLectureNote() {
        interactor.getLectureNote(this);
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            this.view = null;
        }
    }

    @Override
    public void onSuccess(List<LectureNote> lectureNotes) {
        if (view != null) {
            // An empty list shows the no-items message instead of the list; a list with one or
            // more notes first hides any earlier error and then shows the notes.
            if (lectureNotes.size() > 0) {
                view.hideError();
                view.setLectureNoteSuccess(lectureNotes);
            } else {
                view.showNoItemFound(context.getString(R.string.no_items_found));
            }
        }
    }

    @Override
    public void onFailure(CharSequence tag, CharSequence message) {
        if (view != null) {
            view.setLectureNoteFailure(tag, message);
        }
    }

    @Override
    public void showProgressBar() {
        if (view != null) {
            view.showProgressBar(0);
        }
    }

    @Override
    public void hideProgressBar() {
        if (view != null) {
            view.hideProgressBar();
        }
    }

    @Override
    public void serviceError(String errorLocation, String errorMessage) {
        if (view != null) {
            view.showError(errorMessage);
        }
    }
}
