/*
 * Contract for sending a CommentPost. The listener gets progress show and hide, a success message
 * or a failure title and text, and a call to reset the form.
 */
package np.com.ezone.eschool.commenttab;

import np.com.ezone.eschool.model.CommentPost;

public interface CommentAddInteractor {

    /**
     * Callbacks the interactor fires while one post is in progress.
     */
    interface PostCommentListener {
        void onCommentPostSuccess(String message);

        void onCommentPostFailure(CharSequence title, CharSequence error);

        void showCommentPostProgressDialog();

        void hideCommentPostProgressDialog();

        void resetForm();
    }

    // a new comment is posted, an edited one put
    void postComment(CommentPost commentPost, PostCommentListener listener, boolean isEditing);
}
