/*
 * Opens the school attendance report form as the screen's only content, using the generic
 * single-fragment layout and the school attendance title.
 */
package np.com.ezone.eschool.attendanceschool;

import android.os.Bundle;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.attendanceschool.report.AttendanceReportFormFragment;
import np.com.ezone.eschool.generic.BaseActivity;

public class AttendanceSchoolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment, so a fresh form is
        // only added the first time; without this check a rotation would stack a second form.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new AttendanceReportFormFragment()).commit();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.attendance_school;
    }
}
