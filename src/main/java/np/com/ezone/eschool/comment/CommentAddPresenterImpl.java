/*
 * Drives the add-comment screen by sending each lookup or post request to an interactor and
 * routing the callbacks back to the view. Lookup requests go to a MasterInteractorImpl and all
 * answer through one TextValueListener, so onSuccess tells them apart by a request flag string.
 * Posts go through CommentAddInteractorImpl and answer through its PostCommentListener. Each
 * lookup opens a progress dialog with a resource message before calling out, and every lookup
 * success, failure or service error closes it.
 */
package np.com.ezone.eschool.comment;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.CommentPost;
import np.com.ezone.eschool.model.TextValue;

public class CommentAddPresenterImpl implements CommentAddPresenter, MasterInteractor.TextValueListener, CommentAddInteractor.PostCommentListener
{
    private CommentAddView view;
    private MasterInteractor interactor;
    private CommentAddInteractor commentAddInteractor;
    private Context context;

    public CommentAddPresenterImpl(CommentAddView view)
    {
        this.view = view;
        interactor = new MasterInteractorImpl();
        commentAddInteractor = new CommentAddInteractorImpl();
        // Taken from the application singleton and used only to resolve the dialog message
        // strings.
        context = App.getInstance().getApplicationContext();
    }

    @Override
    public void onDestroy()
    {

    }

    @Override
    public void postComment(CommentPost commentPost, boolean isEditing)
    {
        // The editing flag is passed through unchanged; the post callbacks below are where this
        // presenter shows and hides the posting dialog and the result message.
        commentAddInteractor.postComment(commentPost, this, isEditing);
    }

    @Override
    public void getBatch()
    {
        view.showProgressDialog(context.getString(R.string.loading_batch));
        interactor.getBatch(this);
    }

    /**
     * Passes the batch id to the interactor; the overload below calls it without one. Both report
     * back under the same "ProgramSemester" flag handled in onSuccess.
     */
    @Override
    public void getProgramSemester(int batchId)
    {
        view.showProgressDialog(context.getString(R.string.loading_program_semester));
        interactor.getProgramSemester(batchId, this);
    }

    @Override
    public void getProgramSemester()
    {
        view.showProgressDialog(context.getString(R.string.loading_program_semester));
        interactor.getProgramSemester(this);
    }

    @Override
    public void getStudents(int id)
    {
        view.showProgressDialog(context.getString(R.string.loading_student));
        interactor.getStudents(id, this);
    }

    @Override
    public void getCommentType()
    {
        view.showProgressDialog(context.getString(R.string.loading_comment_type));
        interactor.getCommentTypes(this);
    }

    @Override
    public void onSuccess(String requestFlag, List<TextValue> textValues)
    {
        view.hideProgressDialog();
        if (requestFlag.equals("Batch"))
        {
            view.setBatchSuccess(textValues);
        }
        else if (requestFlag.equals("ProgramSemester"))
        {
            view.setProgramSemesterSuccess(textValues);
        }
        else if (requestFlag.equals("Student"))
        {
            view.setStudentNameSuccess(textValues);
        }
        else if (requestFlag.equals("CommentType"))
        {
            view.setCommentType(textValues);
        }

    }

    @Override
    public void showProgressBar()
    {

    }

    @Override
    public void hideProgressBar()
    {

    }

    /**
     * The call type and title are ignored; only the message is shown, in the same dialog used for
     * success replies.
     */
    @Override
    public void onFailure(String callType, CharSequence title, CharSequence errorMessage)
    {
        view.hideProgressDialog();
        view.showSuccessFailureDialog(errorMessage);
    }

    @Override
    public void serviceError(String requestFlag, String errorMessage)
    {
        view.hideProgressDialog();
        view.showSuccessFailureDialog(errorMessage);
    }


    /**
     * The posting dialog is not closed here; hideCommentPostProgressDialog does that.
     */
    @Override
    public void onCommentPostSuccess(String responseMessage)
    {
        view.showSuccessFailureDialog(responseMessage);
    }

    @Override
    public void onCommentPostFailure(CharSequence tag, CharSequence errorMessage)
    {
        view.showSuccessFailureDialog(errorMessage);
    }

    @Override
    public void showCommentPostProgressDialog()
    {
        view.showProgressDialog(context.getString(R.string.comment_posting));
    }

    @Override
    public void hideCommentPostProgressDialog()
    {
        view.hideProgressDialog();
    }

}
