/*
 * Presenter contract for the filter screen, with one call to start loading leave types and one for
 * leave years.
 */
package np.com.ezone.eschool.leaveForEmployee.filter;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.master.MasterInteractor;

public interface LeaveEmpFilterPresenter extends Presenter, MasterInteractor.TextValueListener {
    void getLeaveType();

    void getLeaveYear();
}
