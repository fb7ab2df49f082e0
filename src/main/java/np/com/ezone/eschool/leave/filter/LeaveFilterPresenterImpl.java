/*
 * Relays the filter screen's lookup requests to a MasterInteractorImpl, passing itself as the
 * listener, and routes the replies back to the view. onSuccess picks the view method by the
 * service name string. The success and error callbacks hide the progress dialog first, and errors
 * show their message in a dialog. After onDestroy clears the view reference, every callback
 * returns without touching the view.
 */
package np.com.ezone.eschool.leave.filter;

import android.content.Context;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.master.MasterInteractor;
import np.com.ezone.eschool.master.MasterInteractorImpl;
import np.com.ezone.eschool.model.TextValue;

public class LeaveFilterPresenterImpl implements LeaveFilterPresenter{
    private LeaveFilterView view;
    /**
     * Used here only to read the loading string for the progress dialog.
     */
    private Context context;
    private MasterInteractor masterInteractor;

    public LeaveFilterPresenterImpl(final LeaveFilterView view, final Context context) {
        this.view = view;
        this.context = context;
        masterInteractor = new MasterInteractorImpl();
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onFailure(final String tag, final CharSequence message, final CharSequence detailedMessage) {
        if (view != null) {
            view.hideProgressDialog();
            // Shows detailedMessage, not the shorter message argument.
            view.showSuccessFailureDialog(detailedMessage);
        }

    }

    @Override
    public void getBatch() {
       masterInteractor.getBatch(this);
    }

    @Override
    public void getProgramSemester(final int batch) {
        masterInteractor.getProgramSemester(batch,this);
    }

    @Override
    public void getProgramSemester() {
      masterInteractor.getProgramSemester(this);
    }

    @Override
    public void getSections() {
        masterInteractor.getSections(this);

    }

    @Override
    public void getStudents(final int programSemester) {
         masterInteractor.getStudents(programSemester,this);

    }

    @Override
    public void serviceError(final String tag, final String errorMessage) {
        if (view != null) {
            view.hideProgressDialog();
            view.showSuccessFailureDialog(errorMessage);
        }

    }

    @Override
    public void onSuccess(final String serviceName, final List<TextValue> successValue) {
        if (view == null) {
            return;
        }
        view.hideProgressDialog();
        // For example, "Batch" goes to setBatchSuccess. Any other name is ignored, though the
        // dialog has already been hidden.
        if(serviceName.equals("Batch")){
            view.setBatchSuccess(successValue);
        }else if(serviceName.equals("ProgramSemester")){
            view.setProgramSemesterSuccess(successValue);
        }else if(serviceName.equals("Sections")){
            view.setSections(successValue);
        }else if(serviceName.equals("Student")){
            view.setStudentNameSuccess(successValue);
        }
    }

    @Override
    public void showProgressBar() {
        if(view!=null){
            // The loading text is resolved from resources at call time, so it follows the
            // context's locale.
            view.showProgressDialog(context.getString(R.string.loading));
        }
    }

    @Override
    public void hideProgressBar() {
        if(view != null){
            view.hideProgressDialog();
        }
    }
}
