/*
 * Two-tab employee leave screen holding the request form and the filter view, added in that order.
 */
package np.com.ezone.eschool.leaveForEmployee;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseTabActivity;
import np.com.ezone.eschool.leaveForEmployee.filter.LeaveEmpFilterFragment;
import np.com.ezone.eschool.leaveForEmployee.request.LeaveEmpRequestFragment;

public class LeaveEmpActivity extends BaseTabActivity {

    @Override
    public void addTabs(TabAdapter adapter) {
        adapter.addFragment(new LeaveEmpRequestFragment(), R.string.request);
        adapter.addFragment(new LeaveEmpFilterFragment(), R.string.view);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.empLeave;
    }
}
