package np.com.ezone.eschool.attendance;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class AttendanceActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.attendance;
    }
}
