/*
 * Two-tab leave screen for the request form and the leave filter; tabs appear in the order they
 * are added.
 */
package np.com.ezone.eschool.leave;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseTabActivity;
import np.com.ezone.eschool.leave.filter.LeaveFilterFragment;
import np.com.ezone.eschool.leave.request.LeaveRequestFragment;

public class LeaveActivity extends BaseTabActivity {

    @Override
    public void addTabs(TabAdapter adapter) {
        adapter.addFragment(new LeaveRequestFragment(), R.string.request);
        adapter.addFragment(new LeaveFilterFragment(), R.string.view);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.leave;
    }
}
