/*
 * Picks which attendance screen to show from the intent's "BUNDLE" extra. With no bundle it shows
 * the report form; otherwise its "REPORT" string selects the details, hour-wise, period-wise or
 * list fragment, and the same bundle is handed on as that fragment's arguments.
 */
package np.com.ezone.eschool.attendanceschool.report;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.attendance.report.hourwise.AttendanceHourWiseFragment;
import np.com.ezone.eschool.attendance.report.periodwise.AttendancePeriodWiseFragment;
import np.com.ezone.eschool.attendanceschool.report.details.AttendanceDetailsFragment;
import np.com.ezone.eschool.generic.BaseActivity;

// the school report form, or with the form's "BUNDLE" the report it names
public class AttendanceReportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager already holds the chosen fragment, so nothing is
        // rebuilt.
        if (savedInstanceState != null)
            return;
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        Fragment fragment;
        // The comparisons are exact and case-sensitive, so any other value, including a missing
        // "REPORT", falls through to the report list fragment.
        if (bundle == null)
            fragment = new AttendanceReportFormFragment();
        else if ("Details".equals(bundle.getString("REPORT")))
            fragment = new AttendanceDetailsFragment();
        else if ("Hour Wise".equals(bundle.getString("REPORT")))
            fragment = new AttendanceHourWiseFragment();
        else if ("Period Wise".equals(bundle.getString("REPORT")))
            fragment = new AttendancePeriodWiseFragment();
        else
            fragment = new AttendanceReportListFragment();
        // When there is no bundle, the form gets null arguments.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.attendance_reports;
    }
}
