/*
 * Mediates between FeedbackSendView and two interactors: submission goes to
 * FeedbackSendInteractorImpl and list lookups to MasterInteractorImpl, with this object passed as
 * the listener for both. Each callback checks view before use, so replies that arrive after
 * onDestroy clears it are dropped. The context is kept only to load the progress message string.
 */
package np.com.ezone.eschool.studentfeedback.send;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.TextValue;

public class FeedbackSendPresenterImpl implements FeedbackSendPresenter,
        FeedbackSendInteractor.FeedbackSendListener {

    private FeedbackSendView view;
    private FeedbackSendInteractor interactor;
    private MasterInteractor masterInteractor;
    private Context context;

    public FeedbackSendPresenterImpl(FeedbackSendView view, Context context) {
        this.view = view;
        this.interactor = new FeedbackSendInteractorImpl();
        this.masterInteractor = new MasterInteractorImpl();
        this.context = context;
    }

    @Override
    public void sendStudentFeedback(String title, String detail, String createdDate) {
        interactor.sendStudentFeedback(title, detail, createdDate, this);
    }

    @Override
    public void getBatch() {
        masterInteractor.getBatch(this);
    }

    @Override
    public void getProgramSemester(int batchProgramId) {
        masterInteractor.getProgramSemester(batchProgramId, this);
    }

    @Override
    public void getSections() {
        masterInteractor.getSections(this);
    }

    @Override
    public void getStudents(int programSemesterSectionId) {
        masterInteractor.getStudents(programSemesterSectionId, this);
    }

    @Override
    public void onDestroy() {
        // Clearing view is what lets the callbacks below ignore late network results instead of
        // touching a destroyed fragment.
        if(view != null) {
            view = null;
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void onFeedbackSendSuccess(String message) {
        if (view != null) {
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void onFeedbackSendFailure(CharSequence tag, CharSequence message) {
        // tag is ignored; failures appear in the same dialog as successes.
        if (view != null) {
            view.showSuccessFailureDialog(message);
        }
    }

    @Override
    public void onCreatedDateError() {
        // Also hides the progress dialog, unlike the title and detail errors, which are raised
        // before the dialog is shown.
        if (view != null) {
            view.setDateError();
            view.hideProgressDialog();
        }
    }

    @Override
    public void onFeedbackTitleError() {
        if (view != null) {
            view.setFeedbackTitleError();
        }
    }

    @Override
    public void onFeedbackDetailError() {
        if (view != null) {
            view.setFeedbackDetailError();
        }
    }

    @Override
    public void showFeedbackSendProgressDialog() {
        if (view != null) {
            view.showProgressDialog(context.getString(R.string.loading));
        }
    }

    @Override
    public void hideFeedbackSendProgressDialog() {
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

    @Override
    public void serviceError(String title, String errorMessage) {
        if (view != null) {
            view.hideProgressDialog();
        }
    }

    @Override
    public void onFailure(String tag, CharSequence errorMessage, CharSequence tryAgainMessage) {
        // Shows tryAgainMessage, not errorMessage.
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(tryAgainMessage);
        }
    }

    @Override
    public void onSuccess(String type, List<TextValue> textValueList) {
        if (view == null) {
            return;
        }
        view.hideProgressDialog();
        // type picks which list setter gets the data, matched exactly and case-sensitively; an
        // unrecognised type still hides the dialog but delivers nothing.
        if (type.equals("Batch")) {
            view.setBatchSuccess(textValueList);
        } else if (type.equals("ProgramSemester")) {
            view.setProgramSemesterSuccess(textValueList);
        } else if (type.equals("Sections")) {
            view.setSections(textValueList);
        } else if (type.equals("Student")) {
            view.setStudentNameSuccess(textValueList);
        }
    }
}
