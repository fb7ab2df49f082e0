/*
 * Callbacks the comment list screen adds to the generic View: showing and hiding errors,
 * delivering loaded comments, and showing an empty-list message.
 */
package np.com.ezone.eschool.commenttab;

import java.util.List;

import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.Comment;

public interface CommentView extends View {

    void setCommentFailure(CharSequence logTag, CharSequence message);

    void hideError();

    void showError(CharSequence error);

    void setCommentSuccess(List<Comment> comments);

    void showNoItemFound(CharSequence msg);
}
