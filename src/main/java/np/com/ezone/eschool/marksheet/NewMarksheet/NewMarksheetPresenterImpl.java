/*
 * Connects the NewMarksheetView screen to NewMarksheetInteractorImpl. Load requests go to the
 * interactor with this object as the listener. Results come back through onSuccess or the failure
 * callbacks and are passed to the view, either unchanged or as a message dialog. Download requests
 * are checked here before the view confirms and enqueues them.
 */
package np.com.ezone.eschool.marksheet.NewMarksheet;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.model.TextValue;

public class NewMarksheetPresenterImpl implements NewMarksheetPresenter, NewMarksheetInteractor.MarkSheetListener, MasterInteractor.TextValueListener {
    private static final int MINUS_VALUE = -1111;
    private NewMarksheetView view;
    private NewMarksheetInteractor interactor;
    private Context context;


    public NewMarksheetPresenterImpl(Context context, NewMarksheetView view) {
        this.view = view;
        // The context passed in is used only to build the interactor; the stored context is the
        // application's.
        this.interactor = new NewMarksheetInteractorImpl(context);
        this.context = App.getInstance().getApplicationContext();
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void getProgramSemester() {
        interactor.getProgramSemester(this);
    }

    @Override
    public void getGradingPeriod(int ProgramSemesterID) {
        interactor.getGradingPeriod(ProgramSemesterID, this);
    }

    @Override
    public void getSection() {
        interactor.getSection(this);
    }

    @Override
    public void downloadMarksheet(int ProgramSemesterID, int GradingPeriodID, int SectionID) {

        // IDs of zero or less, including the -1111 placeholder, stop the download with a prompt.
        // The semester is checked first, so when both are unset only its message shows. SectionID
        // is not checked.
        if (ProgramSemesterID <= 0) {
            view.showSuccessFailureDialog("Select Program Semester");
        } else if (GradingPeriodID <= 0) {
            view.showSuccessFailureDialog("Select Grading Period");
        } else {
            view.processDownload(ProgramSemesterID, GradingPeriodID, SectionID);
        }
    }

    @Override
    public void onSuccess(String callType, List<TextValue> textValues) {
        // The call type is passed through unchanged, so the view picks the spinner to fill.
        view.feedSpinner(callType, textValues);
    }

    @Override
    public void onFailure(String callType, CharSequence reason, CharSequence details) {
        // Only details reach the user, and from NewMarksheetInteractorImpl that is always "Server
        // Error".
        view.showSuccessFailureDialog(details.toString());

    }

    @Override
    public void serviceError(String serverErrorCall, String errorDetails) {
        // Service errors reported through ServiceErrorListener are shown in the same message
        // dialog.
        view.showSuccessFailureDialog(errorDetails);

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }


}
