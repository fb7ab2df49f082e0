/*
 * Contract for fetching comments, either all of them or for one program semester and student.
 * Results, failures, progress-bar changes and service errors go to a CommentListener.
 */
package np.com.ezone.eschool.commenttab;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.Comment;

public interface CommentInteractor {
    void getComments(CommentListener listener);

    void getComments(int programSemesterId, int studentId, CommentListener listener);

    interface CommentListener extends ServiceErrorListener {

        void onSuccess(final List<Comment> comments);

        void onFailure(CharSequence logTag, CharSequence message);

        void showProgressBar();

        void hideProgressBar();
    }
}
