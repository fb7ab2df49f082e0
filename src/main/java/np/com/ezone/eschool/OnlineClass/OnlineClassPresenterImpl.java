/*
 * Sits between an OnlineClassView and OnlineClassInteractorImpl. View requests go to the
 * interactor with this object as the listener, and results come back through the listener methods
 * and are forwarded to the view. Both fetch failures reach the view as setDataFetchFailure with
 * the title Error.
 */
package np.com.ezone.eschool.OnlineClass;

import android.content.Context;

import np.com.ezone.eschool.model.OnlineClassMasterInfo;

public class OnlineClassPresenterImpl implements OnlineClassPresenter, OnlineClassInteractor.OnlineClassListener {
    private OnlineClassView view;
    private OnlineClassInteractor interactor;
    private Context context;

    public OnlineClassPresenterImpl(Context context, OnlineClassView view) {
        this.view = view;
        interactor = new OnlineClassInteractorImpl(context);
        this.context = context;
    }

    @Override
    public void getOnlineClassInfo(String userType) {
        // The match is exact and case sensitive. Student and Guardian load the student list, every
        // other value loads the teacher list, and a null userType throws.
        if(userType.equals("Student") || userType.equals("Guardian")) {
            interactor.getOnlineClassInfo_Student(this);
        }
        else {
            interactor.getOnlineClassInfo_Teacher(this);
        }
    }

    /**
     * This is the listener side of attendance; the int overload below starts the request. This one
     * passes the result and id straight to the view.
     */
    @Override
    public void setStudentAttendance(Boolean value,int id) {
        view.afterStudentAttendance(value,id);
    }

    @Override
    public void setStudentAttendance(int id) {
        interactor.setStudentAttendance(id,this);
    }

    @Override
    public void serviceError(String title, String message) {

    }

    @Override
    public void getStudent_Success(OnlineClassMasterInfo result) {
        view.setStudentClassFetchSuccess(result);
    }

    @Override
    public void getStudent_Failure(String error) {
        view.setDataFetchFailure("Error", error);
    }

    @Override
    public void getTeacher_Success(OnlineClassMasterInfo result) {
        view.setTeacherClassFetchSuccess(result);
    }

    @Override
    public void getTeacher_Failure(String message) {
        view.setDataFetchFailure("Error", message);
    }

    /**
     * Progress signals from the interactor stop here, because the view has no progress method to
     * receive them.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }
}
