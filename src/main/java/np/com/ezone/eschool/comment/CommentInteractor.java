/*
 * Contract for fetching the comment list asynchronously. Results, progress changes and failures
 * come back through the listener, which also receives service errors.
 */
package np.com.ezone.eschool.comment;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.Comment;

public interface CommentInteractor
{
    void getComments(CommentListener commentListener);

    interface CommentListener extends ServiceErrorListener
    {
        void onSuccess(List<Comment> commentList);

        void showProgressBar();

        void hideProgressBar();

        void onFailure(CharSequence tag, CharSequence errorMessage);
    }
}
