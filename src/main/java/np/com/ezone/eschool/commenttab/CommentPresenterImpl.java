/*
 * Connects the comment list screen to CommentInteractorImpl. Each load first clears the view's
 * error, then the interactor calls this object's listener methods. Those methods forward progress,
 * results and failures to the view. After onDestroy, the null checks drop any callbacks that
 * arrive late.
 */
package np.com.ezone.eschool.commenttab;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.Comment;

public class CommentPresenterImpl implements CommentPresenter, CommentInteractor.CommentListener {

    private CommentView view;
    private CommentInteractor interactor;
    private Context context;

    public CommentPresenterImpl(CommentView view) {
        this.view = view;
        interactor = new CommentInteractorImpl();
        context = App.getInstance().getApplicationContext();
    }

    @Override
    public void getComments() {
        view.hideError();
        interactor.getComments(this);
    }

    @Override
    public void getComments(int programSemesterId, int studentId) {
        view.hideError();
        interactor.getComments(programSemesterId,studentId,this);
    }


    @Override
    public void onDestroy() {
        if (view != null) {
            // Clearing the reference keeps late network callbacks from touching a destroyed
            // screen.
            view = null;
        }
    }

    @Override
    public void onSuccess(List<Comment> comments) {

        if (view != null) {
            // An empty list shows the "no items found" message instead of an empty list.
            if (comments.size() > 0) {
                view.hideError();
                view.setCommentSuccess(comments);
            } else {
                view.showNoItemFound(context.getString(R.string.no_items_found));
            }

        }
    }

    @Override
    public void onFailure(CharSequence logTag, CharSequence message) {
        if (view != null) {
            view.setCommentFailure(logTag, message);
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
    public void serviceError(String title, String message) {
        if (view != null) {
            view.showError(message);
        }
    }
}
