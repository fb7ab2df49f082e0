/*
 * Drives the comment-entry screen. Each lookup method shows a progress dialog on the view, then
 * asks MasterInteractor for a list of TextValue items. The interactor answers through onSuccess,
 * onFailure or serviceError on this same object, which hide the dialog and route the list to the
 * view by its call-type string. Posting a comment goes through CommentAddInteractor, which calls
 * back here for progress, success, failure and form reset.
 */
package np.com.ezone.eschool.commenttab;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.CommentPost;
import np.com.ezone.eschool.model.TextValue;

public class CommentAddPresenterImpl implements CommentAddPresenter, MasterInteractor.TextValueListener,
        CommentAddInteractor.PostCommentListener {

    private CommentAddView view;
    private MasterInteractor interactor;
    private CommentAddInteractor commentAddInteractor;
    private Context context;

    public CommentAddPresenterImpl(CommentAddView view) {
        this.view = view;
        this.interactor = new MasterInteractorImpl();
        this.commentAddInteractor = new CommentAddInteractorImpl();
        // The application context is only used to look up the progress-dialog strings, so it does
        // not depend on the view.
        this.context = App.getInstance().getApplicationContext();
    }

    @Override
    public void postComment(CommentPost commentPost, boolean isEditing) {
        // The comment interactor reports back to this presenter through the PostCommentListener
        // methods further down.
        commentAddInteractor.postComment(commentPost, this, isEditing);
    }


    @Override
    public void getBatch() {
        if (view != null) {
            view.showProgressDialog(context.getString(R.string.loading_batch));
        }
        interactor.getBatch(this);
    }

    @Override
    public void getProgramSemester(int batchId) {
        if (view != null) {
            view.showProgressDialog(context.getString(R.string.loading_program_semester));
        }
        interactor.getProgramSemester(batchId, this);
    }

    /**
     * Unlike the overload above, this needs no batch id: it calls getProgramSemesterTeacher and
     * shows the same loading text.
     */
    @Override
    public void getProgramSemester() {
        if (view != null) {
            view.showProgressDialog(context.getString(R.string.loading_program_semester));
        }
        interactor.getProgramSemesterTeacher(this);
    }

    @Override
    public void getStudents(int programSemesterId) {
        if (view != null) {
            view.showProgressDialog(context.getString(R.string.loading_student));
        }
        interactor.getStudents(programSemesterId, this);
    }

    @Override
    public void getCommentType() {
        if (view != null) {
            view.showProgressDialog(context.getString(R.string.loading_comment_type));
        }
        interactor.getCommentTypes(this);
    }

    /**
     * The progress hooks do nothing here because this screen shows progress with the view's dialog
     * instead.
     */
    @Override
    public void hideProgressBar() {

    }

    /**
     * Does nothing: the view reference is kept after destruction, so later callbacks still reach
     * it.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void onSuccess(String callType, List<TextValue> values) {
        if (view != null) {
            view.hideProgressDialog();
            // The call type is matched exactly and case-sensitively. A type such as "batch"
            // matches no branch, so it only hides the dialog and never fills a list.
            if (callType.equals("Batch")) {
                view.setBatchSuccess(values);
            } else if (callType.equals("ProgramSemester")) {
                view.setProgramSemesterSuccess(values);
            } else if (callType.equals("Student")) {
                view.setStudentNameSuccess(values);
            } else if (callType.equals("CommentType")) {
                view.setCommentType(values);
            }
        }

    }

    @Override
    public void onFailure(String callType, CharSequence title, CharSequence error) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(error);
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void serviceError(String title, String message) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void onCommentPostSuccess(String message) {
        // This does not hide the progress dialog; hiding it is left to
        // hideCommentPostProgressDialog.
        view.showSuccessFailureDialog(message);

    }

    @Override
    public void onCommentPostFailure(CharSequence title, CharSequence error) {
        if (view != null) {
            view.showSuccessFailureDialog(error);
        }
    }

    @Override
    public void showCommentPostProgressDialog() {
        if (view != null) {
            view.showProgressDialog(context.getString(R.string.comment_posting));
        }
    }

    @Override
    public void hideCommentPostProgressDialog() {
        if (view != null) {
            view.hideProgressDialog();
        }
    }

    @Override
    public void resetForm() {
        if (view != null) {
            view.resetForm();
        }
    }

}
