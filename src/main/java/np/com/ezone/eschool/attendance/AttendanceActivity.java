/*
 * Hosts the attendance report form and swaps the chosen report in over it. The form calls
 * displayReport with its filled Bundle. The REPORT name picks the Details, Hour Wise or Period
 * Wise fragment, and any other name gets the list fragment; the chosen fragment receives the same
 * Bundle.
 */
package np.com.ezone.eschool.attendance;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.attendance.report.AttendanceReportFormFragment;
import np.com.ezone.eschool.attendance.report.AttendanceReportListFragment;
import np.com.ezone.eschool.attendance.report.details.AttendanceDetailsFragment;
import np.com.ezone.eschool.attendance.report.hourwise.AttendanceHourWiseFragment;
import np.com.ezone.eschool.attendance.report.periodwise.AttendancePeriodWiseFragment;
import np.com.ezone.eschool.generic.BaseActivity;

// the college attendance reports: the form, and over it the report it chose
public class AttendanceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores whichever fragment was showing, so the
        // form is added on a first create only.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new AttendanceReportFormFragment()).commit();
    }

    public void displayReport(Bundle bundle) {
        String report = bundle.getString("REPORT");
        Fragment fragment;
        if ("Details".equals(report))
            fragment = new AttendanceDetailsFragment();
        else if ("Hour Wise".equals(report))
            fragment = new AttendanceHourWiseFragment();
        else if ("Period Wise".equals(report))
            fragment = new AttendancePeriodWiseFragment();
        else
            fragment = new AttendanceReportListFragment();
        fragment.setArguments(bundle);
        // Added to the back stack so that Back returns to the form.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).addToBackStack(null).commit();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.attendance;
    }
}
