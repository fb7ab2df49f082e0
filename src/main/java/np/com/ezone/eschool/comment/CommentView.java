/*
 * Operations the comment list presenter calls on its screen: showing the list, showing an
 * empty-state message, reporting a failure with its tag, and showing or clearing an error.
 */
package np.com.ezone.eschool.comment;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.Comment;

public interface CommentView extends View
{
    void setCommentSuccess(List<Comment> commentList);

    void hideError();

    void showError(CharSequence errorMessage);

    void setCommentFailure(CharSequence tag, CharSequence errorMessage);

    void showNoItemFound(CharSequence noItemFound);
}
