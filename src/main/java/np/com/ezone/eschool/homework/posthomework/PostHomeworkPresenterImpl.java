/*
 * Presenter between the post-homework screen and three interactors: master lookups (batch, program
 * semester, sections), subject lookups, and posting a homework and its files. Each request method
 * forwards to an interactor and passes the presenter itself as the listener. The interactor's
 * reply comes back through the callback methods, which hide the progress dialog where needed and
 * hand lists or messages to the view. onDestroy nulls the view, and every callback checks for null
 * first, so replies that arrive after the screen is gone are dropped.
 */
package np.com.ezone.eschool.homework.posthomework;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.homework.filterhomework.FilterHomeWorkInteractor;
import np.com.ezone.eschool.homework.filterhomework.FilterHomeWorkInteractorImpl;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.PostHomework;
import np.com.ezone.eschool.model.ReadyFileUpload;
import np.com.ezone.eschool.model.TextValue;

//This is the implementation of the presenter class of the mvp pattern.

public class PostHomeworkPresenterImpl implements PostHomeworkPresenter, PostHomeworkInteractor.HomeWorkListener, FilterHomeWorkInteractor.TextValueListener {

    /**
     * Screen being driven; once onDestroy sets it to null, every callback below does nothing.
     */
    private PostHomeworkView view;
    private MasterInteractor masterInteractor;
    private PostHomeworkInteractor postHomeworkInteractor;
    private FilterHomeWorkInteractor filterHomeWorkInteractor;
    /**
     * Used only to load the loading-text string resource shown in the progress dialog.
     */
    private Context context;

    /**
     * Builds its own interactor instances, so each presenter has separate ones.
     */
    public PostHomeworkPresenterImpl(PostHomeworkView view, Context context) {
        this.view = view;
        this.context = context;
        this.masterInteractor = new MasterInteractorImpl();
        this.postHomeworkInteractor = new PostHomeworkInteractorImpl();
        this.filterHomeWorkInteractor = new FilterHomeWorkInteractorImpl();
    }

    @Override
    public void onDestroy() {
        // Releasing the reference lets the destroyed view be collected even while a request is
        // still running.
        if (null != this.view) {
            this.view = null;
        }
    }


    @Override
    public void getBatch() {
        masterInteractor.getBatch(this);
    }

    /**
     * Asks for the program semesters of the given batch; the overload without an argument uses the
     * teacher lookup, which takes no batch.
     */
    @Override
    public void getProgramSemester(int batchId) {

        masterInteractor.getProgramSemester(batchId, this);
    }

    @Override
    public void getProgramSemester() {
        masterInteractor.getProgramSemesterTeacher(this);
    }

    @Override
    public void getSections() {
        masterInteractor.getSections(this);
    }

    /**
     * Subjects come from the filter interactor, so the reply arrives in onHwSubjectSuccess or
     * onHwSubjectFailure rather than onSuccess.
     */
    @Override
    public void getSubjects(int programSemesterId) {
        filterHomeWorkInteractor.getHwSubjects(programSemesterId, this);
    }


    @Override
    public void postHomework(PostHomework postHomework) {
        // Checks run in the order shown and only the first failure is reported; for example,
        // section -1111 together with an empty title shows only the section prompt. The interactor
        // is called only when all six checks pass.
        if (postHomework.getProgramSemesterID() == -1111) {
            view.showSuccessFailureDialog("Select Program Semester To Proceed");
        } else if (postHomework.getSectionID() == -1111) {
            view.showSuccessFailureDialog("Select Section To Proceed");
        } else if (postHomework.getSubjectMasterID() == -1111) {
            view.showSuccessFailureDialog("Select Subject To Proceed");
        } else if (postHomework.getHomeworkTitle().equals("")) {
            view.showSuccessFailureDialog("Enter Title To Proceed");
        } else if (postHomework.getHomeworkDetails().equals("")) {
            view.showSuccessFailureDialog("Enter Homework Detail To Proceed");
        } else if (postHomework.getHomeDueDate().equals("")) {
            view.showSuccessFailureDialog("Select Homework Due Date");
        } else {
            postHomeworkInteractor.postHomework(postHomework, this);
        }
    }

    @Override
    public void postHomeworkFiles(List<ReadyFileUpload> files, Integer homeworkID) {
        // Uploads the queued files against the given homework ID; the result arrives in
        // onFileUploadSuccess or onFileUploadFail.
        postHomeworkInteractor.postHomeworkFile(files, homeworkID, this);
    }

    @Override
    public void onFileUploadSuccess(String message) {
        if (null != this.view) {
            view.showSuccessFailureDialog(message);
            // After a successful upload the form is also cleared for a new entry.
            view.clearField();
        }
    }

    @Override
    public void onFileUploadFail(String message) {
        if (null != this.view)
            view.showSuccessFailureDialog(message);
    }

    @Override
    public void onSuccess(String tag, List<TextValue> data) {
        if (null == this.view)
            return;
        // The dialog is hidden before dispatching, so a reply with an unrecognised tag still
        // dismisses it.
        view.hideProgressDialog();
        // The tag picks which dropdown list the view fills; tags other than these four are
        // ignored.
        if (tag.equals("Batch")) {
            view.setBatchSuccess(data);
        } else if (tag.equals("ProgramSemester")) {
            view.setProgramSemesterSuccess(data);
        } else if (tag.equals("Sections")) {
            view.setSections(data);
        } else if (tag.equals("ProgramSubjects")) {
            view.setSubject(data);
        }


    }

    @Override
    public void serviceError(String tag, String errorMessage) {
        if (null != this.view) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(errorMessage);
        }

    }

    @Override
    public void onFailure(String errorTag, CharSequence title, CharSequence message) {
        if (null != this.view) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(message);
        }

    }

    @Override
    public void showProgressBar() {
        // Same dialog and text as showProgressDialog below; both names must be implemented for the
        // two listener interfaces.
        if (null != this.view)
            this.view.showProgressDialog(context.getString(R.string.loading));
    }

    @Override
    public void hideProgressBar() {
        if (null != this.view)
            this.view.hideProgressDialog();
    }

    @Override
    public void onHomeWorkSuccess(String message, int homeworkId) {
        if (null != this.view) {
            // Passes the server message and the new homework's ID on to the view.
            view.HomeworkPostSuccess(message, homeworkId);
        }
    }

    @Override
    public void onHomeWorkFailure(CharSequence title, CharSequence message) {
        if (null != this.view) {
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void showProgressDialog() {
        if (null != this.view)
            this.view.showProgressDialog(context.getString(R.string.loading));
    }

    @Override
    public void hideProgressDialog() {
        if (null != this.view) {
            this.view.hideProgressDialog();
        }
    }

    @Override
    public void resetTitle() {
        if (null != this.view)
            this.view.resetTitle();
    }

    @Override
    public void resetDetail() {
        if (null != this.view)
            this.view.resetDetail();
    }

    @Override
    public void onHwSubjectSuccess(String tag, List<TextValue> data) {
        if (null != this.view) {
            view.setSubject(data);
        }
    }

    @Override
    public void onHwSubjectFailure(String errorTag, CharSequence title, CharSequence message) {
        if (null != this.view)
            view.showSuccessFailureDialog(message);

    }
}
