/*
 * Adapts the older comment listener to the commenttab interactor. It wraps the caller's listener,
 * forwards success, failure and both progress calls unchanged, and passes the editing flag
 * straight through.
 */
package np.com.ezone.eschool.comment;

import np.com.ezone.eschool.model.CommentPost;

// the older comment screens post through the comment tab's interactor
public class CommentAddInteractorImpl implements CommentAddInteractor {

    /**
     * Each instance builds its own commenttab interactor, which does the actual posting.
     */
    private np.com.ezone.eschool.commenttab.CommentAddInteractor interactor = new np.com.ezone.eschool.commenttab.CommentAddInteractorImpl();

    @Override
    public void postComment(CommentPost commentPost, final PostCommentListener listener, boolean isEditing) {
        interactor.postComment(commentPost, new np.com.ezone.eschool.commenttab.CommentAddInteractor.PostCommentListener() {
            @Override
            public void onCommentPostSuccess(String message) {
                listener.onCommentPostSuccess(message);
            }

            @Override
            public void onCommentPostFailure(CharSequence title, CharSequence error) {
                listener.onCommentPostFailure(title, error);
            }

            @Override
            public void showCommentPostProgressDialog() {
                listener.showCommentPostProgressDialog();
            }

            @Override
            public void hideCommentPostProgressDialog() {
                listener.hideCommentPostProgressDialog();
            }

            // The commenttab listener also asks for a form reset, but the older listener has no
            // such method, so it is ignored here.
            @Override
            public void resetForm() {
            }
        }, isEditing);
    }
}
