/*
 * Declares what the comment-adding screen can ask for: posting or editing a comment, and loading
 * its batch, program-semester, student and comment-type choices.
 */
package np.com.ezone.eschool.comment;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.model.CommentPost;

public interface CommentAddPresenter extends Presenter
{
    void postComment(CommentPost commentPost, boolean isEditing);
    void getBatch();
    void getProgramSemester(int batchId);
    void getProgramSemester();
    void getStudents(int id);
    void getCommentType();
}
