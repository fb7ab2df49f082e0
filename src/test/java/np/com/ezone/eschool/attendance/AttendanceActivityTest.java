/*
 * Robolectric tests for the attendance screens. A teacher picks class, program semester, section,
 * subject and report type on the college form, which then shows the report in its own window. The
 * school form instead starts AttendanceReportActivity with a bundle. A student's own attendance
 * appears on the two home screens. collegeForm fixes the order of steps: sign in, check that Show
 * is refused, choose the four spinners top down, pick the report, type the date, press Show, then
 * wait until the Show button is gone from the window. After that, the window holds the report rows
 * that TestServer.list reads.
 */
package np.com.ezone.eschool.attendance;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.attendance.home.AttendanceHomeActivity;
import np.com.ezone.eschool.attendanceschool.AttendanceSchoolActivity;
import np.com.ezone.eschool.attendanceschool.home.AttendanceSchoolHomeActivity;
import np.com.ezone.eschool.attendanceschool.report.AttendanceReportActivity;
import np.com.ezone.eschool.model.TextValue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class AttendanceActivityTest extends SampleSchoolTest {
    /**
     * Matches each spinner item against the label with equals; a label that matches nothing leaves
     * the selection unchanged, and if several match, the last one stays selected.
     */
    private void report(View form, String report) {
        AppCompatSpinner types = (AppCompatSpinner) form.findViewById(R.id.attendanceReportTypeSpinner);
        for (int i = 0; i < types.getCount(); i++)
            if (types.getItemAtPosition(i).equals(report))
                types.setSelection(i);
    }

    private AttendanceActivity collegeForm(String report) throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        View form = activity.getWindow().getDecorView();
        activity.findViewById(R.id.attendanceShowBtn).performClick();
        // Pressing Show before any choice must be refused with "Select Class".
        assertEquals("Select Class", TestServer.dialogMessage());
        TestServer.choose(form, R.id.formOneSpinner, "Class 8");
        TestServer.choose(form, R.id.formTwoSpinner, "Grade 8");
        TestServer.choose(form, R.id.formThreeSpinner, "A");
        TestServer.choose(form, R.id.formFourSpinner, "Science");
        report(form, report);
        TestServer.waitFor(() -> true);
        ((EditText) activity.findViewById(R.id.attendanceFromDateEt)).setText("12-01-2026");
        activity.findViewById(R.id.attendanceShowBtn).performClick();
        // The Show button missing from the window is the sign that the report has replaced the
        // form.
        TestServer.waitFor(() -> activity.findViewById(R.id.attendanceShowBtn) == null);
        return activity;
    }

    @Test
    public void collegeSummaryAndDetails() throws Exception {
        AttendanceActivity summary = collegeForm("Summary");
        assertEquals(List.of("Science", "20 classes", "Ram Sharma", "S-5001", "90.00%", "18/20", "Gita Rai", "S-5002", "75.00%", "15/20"),
                TestServer.list(summary));
        // Before the Details run, the third details record is given SubjectMasterID 22; the
        // expected list then has only two rows, so that record must not be shown for the chosen
        // subject.
        server.records("attendance/reports/details").get(2).getAsJsonObject().addProperty("SubjectMasterID", 22);
        AttendanceActivity details = collegeForm("Details");
        assertEquals(List.of("08 Dec 2026", "Present", "1st", "Ram Sharma", "Science", "08 Dec 2026", "Absent", "1st", "Gita Rai", "Science"),
                TestServer.list(details));
    }

    @Test
    public void changedClassResetsTheChoicesUnderIt() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        AttendanceActivity activity = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        View form = activity.getWindow().getDecorView();
        TestServer.choose(form, R.id.formOneSpinner, "Class 8");
        TestServer.choose(form, R.id.formTwoSpinner, "Grade 8");
        TestServer.choose(form, R.id.formThreeSpinner, "A");
        TestServer.choose(form, R.id.formFourSpinner, "Science");
        // Changing the class after a full selection must reload the program semesters, ending in
        // "Grade 9", and cut the subject spinner back to a single item.
        TestServer.choose(form, R.id.formOneSpinner, "Class 9");
        AppCompatSpinner programSemester = (AppCompatSpinner) form.findViewById(R.id.formTwoSpinner);
        TestServer.waitFor(() -> ((TextValue) programSemester.getItemAtPosition(programSemester.getCount() - 1)).getText().equals("Grade 9"));
        assertEquals(1, ((AppCompatSpinner) form.findViewById(R.id.formFourSpinner)).getCount());
        // Show must now fail on the program semester, which the class change left unchosen.
        activity.findViewById(R.id.attendanceShowBtn).performClick();
        assertEquals("Select Program Semester", TestServer.dialogMessage());

        // With the token expired, the class change makes a load that fails, and "Server Error"
        // must be shown.
        TestServer.expireToken();
        TestServer.choose(form, R.id.formOneSpinner, "Class 8");
        assertEquals("Server Error", TestServer.dialogMessage());
    }

    @Test
    public void collegeHourWiseAndPeriodWise() throws Exception {
        AttendanceActivity hours = collegeForm("Hour Wise");
        // The first two texts are the total, "1 hr 45 min". Item 7 shows a slot with its own
        // length: 10:00 to 10:45 gives 45 min.
        assertEquals(List.of("Total", "1 hr 45 min"), TestServer.list(hours).subList(0, 2));
        assertEquals("10:00 - 10:45 (45 min)", TestServer.list(hours).get(7));
        AttendanceActivity periods = collegeForm("Period Wise");
        assertEquals(List.of("Attendance report of Sita Karki", "Lecture", "1", "Practical", "1", "Total lecture", "2"), TestServer.list(periods).subList(0, 7));
    }

    @Test
    public void studentsOwnAttendance() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        AttendanceHomeActivity college = Robolectric.buildActivity(AttendanceHomeActivity.class).setup().get();
        // College home shows each subject's own and class percentages. School home shows each
        // month's counts, where absent is total minus present: 23 − 21 = 2 for Mangsir and 20 − 20
        // = 0 for Kartik.
        assertEquals(List.of("Science", "Own 90.0%", "Class 82.5%", "Mathematics", "Own 95.5%", "Class 88.0%"), TestServer.list(college));
        AttendanceSchoolHomeActivity school = Robolectric.buildActivity(AttendanceSchoolHomeActivity.class).setup().get();
        assertEquals(List.of("Mangsir", "Present 21 of 23 days", "Absent 2 days", "Kartik", "Present 20 of 20 days", "Absent 0 days"), TestServer.list(school));
    }

    @Test
    public void schoolFormOpensTheChosenReport() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        AttendanceSchoolActivity activity = Robolectric.buildActivity(AttendanceSchoolActivity.class).setup().get();
        View form = activity.getWindow().getDecorView();
        activity.findViewById(R.id.attendanceShowBtn).performClick();
        // The school form has no class spinner, so the first refusal is for the program semester.
        assertEquals("Select Program Semester", TestServer.dialogMessage());
        TestServer.choose(form, R.id.formTwoSpinner, "Grade 8");
        TestServer.choose(form, R.id.formThreeSpinner, "A");
        ((EditText) activity.findViewById(R.id.attendanceFromDateEt)).setText("12-01-2026");
        activity.findViewById(R.id.attendanceShowBtn).performClick();
        Intent summary = shadowOf(activity).getNextStartedActivity();
        // The report type travels in the "BUNDLE" extra under "REPORT"; the report activity is
        // built from that same intent.
        assertEquals("Summary", summary.getBundleExtra("BUNDLE").getString("REPORT"));
        AttendanceReportActivity report = Robolectric.buildActivity(AttendanceReportActivity.class, summary).setup().get();
        assertEquals(List.of("Ram Sharma", "CRN 8, S-5001", "Grade 8", "21/23", "Gita Rai", "CRN 9, S-5002", "Grade 8", "19/23"), TestServer.list(report));

        // Switching to Details and ticking the ignore-date box must leave DATE_FROM unset in the
        // bundle.
        report(form, "Details");
        TestServer.waitFor(() -> true);
        ((CheckBox) activity.findViewById(R.id.attendanceReportIgnoreDateCb)).setChecked(true);
        activity.findViewById(R.id.attendanceShowBtn).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertNull(details.getBundleExtra("BUNDLE").getString("DATE_FROM"));
        AttendanceReportActivity detailReport = Robolectric.buildActivity(AttendanceReportActivity.class, details).setup().get();
        assertEquals(List.of("08 Dec 2026", "Present", "1st", "Ram Sharma", "CRN: 8", "08 Dec 2026", "Absent", "1st", "Gita Rai", "CRN: 9",
                "20 Nov 2026", "Present", "2nd", "Ram Sharma", "CRN: 8"), TestServer.list(detailReport));

        // Built with no intent at all, the report activity must show its own Show button.
        AttendanceReportActivity fromMarks = Robolectric.buildActivity(AttendanceReportActivity.class).setup().get();
        assertEquals(View.VISIBLE, fromMarks.findViewById(R.id.attendanceShowBtn).getVisibility());
    }

    @Test
    public void emptyReportShowsNoItemsFound() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        android.os.Bundle bundle = new android.os.Bundle();
        // A bundle with program semester 12, section 2 and report Details has no matching rows in
        // the data, so the error view must read "No items found".
        bundle.putInt("PROGRAM_SEMESTER_ID", 12);
        bundle.putInt("SECTION_ID", 2);
        bundle.putString("REPORT", "Details");
        AttendanceReportActivity report = Robolectric.buildActivity(AttendanceReportActivity.class, new Intent().putExtra("BUNDLE", bundle)).setup().get();
        TestServer.list(report);
        assertEquals("No items found", ((TextView) report.findViewById(R.id.errorViewNoItemTitleTv)).getText().toString());

        AttendanceActivity college = Robolectric.buildActivity(AttendanceActivity.class).setup().get();
        // The same bundle plus CLASS_ID 202 is passed straight to displayReport on the college
        // form, skipping the spinners, and must also end empty.
        bundle.putInt("CLASS_ID", 202);
        college.displayReport(bundle);
        TestServer.waitFor(() -> college.findViewById(R.id.attendanceShowBtn) == null);
        TestServer.list(college);
        assertEquals("No items found", ((TextView) college.findViewById(R.id.errorViewNoItemTitleTv)).getText().toString());
    }
}
