/*
 * Contract for posting a new comment or saving an edited one, with progress and the result
 * reported back to the listener.
 */
package np.com.ezone.eschool.comment;

import np.com.ezone.eschool.model.CommentPost;

public interface CommentAddInteractor {

    interface PostCommentListener {
        void onCommentPostSuccess(String message);

        void onCommentPostFailure(CharSequence title, CharSequence error);

        void showCommentPostProgressDialog();

        void hideCommentPostProgressDialog();
    }

    /**
     * isEditing selects between saving changes to an existing comment and posting a new one.
     */
    void postComment(CommentPost commentPost, PostCommentListener listener, boolean isEditing);
}
