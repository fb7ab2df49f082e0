/*
 * Presenter contract for loading the comment list screen.
 */
package np.com.ezone.eschool.comment;

import np.com.ezone.eschool.generic.Presenter;

public interface CommentPresenter extends Presenter
{
    void getComments();
}
