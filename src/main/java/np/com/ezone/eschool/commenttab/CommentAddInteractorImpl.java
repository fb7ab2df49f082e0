/*
 * Sends a CommentPost to the comments endpoint through RestApi.execute and Retrofit's asynchronous
 * enqueue. An edit uses putComment and a new comment uses postComment, both on the same URL. The
 * progress dialog opens before the request and is hidden in both callbacks before any result is
 * reported. A successful status brings a localized message, then resetForm; any other result
 * brings a title with a status text or a no-connection text.
 */
package np.com.ezone.eschool.commenttab;

import android.support.annotation.NonNull;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.CommentPost;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentAddInteractorImpl implements CommentAddInteractor {

    /**
     * Created once per interactor and reused for every post it makes.
     */
    private ApiServiceInterface service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());

    @Override
    public void postComment(final CommentPost commentPost, final PostCommentListener listener, final boolean isEditing) {
        listener.showCommentPostProgressDialog();
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                Call<String> call = isEditing ? service.putComment(EndPoint.COMMENTS.getURL(), commentPost)
                        : service.postComment(EndPoint.COMMENTS.getURL(), commentPost);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        listener.hideCommentPostProgressDialog();
                        // Only the HTTP status decides success; the String body is not read.
                        // resetForm comes only after success, so a failed post keeps the typed
                        // comment.
                        if (response.isSuccessful()) {
                            listener.onCommentPostSuccess(App.getInstance().getString(isEditing ? R.string.comment_updated : R.string.comment_posted));
                            listener.resetForm();
                        } else {
                            // The text is the status code and message, e.g. "500 Internal Server
                            // Error".
                            listener.onCommentPostFailure("Server Error", response.code() + " " + response.message());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        listener.hideCommentPostProgressDialog();
                        // Every transport failure, whatever its cause, is reported as no
                        // connection.
                        listener.onCommentPostFailure("Error", App.getInstance().getString(R.string.msg_no_connection));
                    }
                });
            }
        });
    }
}
