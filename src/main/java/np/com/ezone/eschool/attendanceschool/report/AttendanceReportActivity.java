package np.com.ezone.eschool.attendanceschool.report;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class AttendanceReportActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.attendance_school;
    }
}
