/*
 * Presenter contract for loading comments, either all of them or by program semester and student.
 */
package np.com.ezone.eschool.commenttab;

import np.com.ezone.eschool.generic.Presenter;

public interface CommentPresenter extends Presenter {
    void getComments();
    void getComments(int programSemesterId, int studentId);
}
