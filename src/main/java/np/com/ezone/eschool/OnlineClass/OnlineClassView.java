/*
 * Callbacks the online class screen implements to show fetched student or teacher classes, fetch
 * errors, empty states and attendance results. OnlineClassPresenterImpl calls the class, failure
 * and attendance methods.
 */
package np.com.ezone.eschool.OnlineClass;

import java.util.List;

import np.com.ezone.eschool.model.Assignment;
import np.com.ezone.eschool.model.OnlineClassMasterInfo;

public interface OnlineClassView {
    void clearField();

    void showNoItemFound(CharSequence message);

    void showError(CharSequence errorCode);

    void hideError();

    void setDataFetchSuccess(List<Assignment> result);

    void setDataFetchFailure(CharSequence errorCode, CharSequence message);

    void setStudentClassFetchSuccess(OnlineClassMasterInfo result);

    void setTeacherClassFetchSuccess(OnlineClassMasterInfo result);

    void afterStudentAttendance(boolean value,int id);
}
