/*
 * Robolectric tests for the dashboard after sign-in through login. They check the ordered texts of
 * the event cards and tiles in dashboardRv. They check that tapping a tile starts the activity
 * matching the account: student or employee. They also check that switching account restarts the
 * dashboard for the other account. The tall screen qualifier matters because tile and texts read
 * only the children the RecyclerView has laid out, and a tile off screen would not be found.
 */
package np.com.ezone.eschool.dashboard;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import np.com.ezone.eschool.OnlineClass.OnlineClassActivity;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.attendance.AttendanceActivity;
import np.com.ezone.eschool.attendance.home.AttendanceHomeActivity;
import np.com.ezone.eschool.attendanceschool.AttendanceSchoolActivity;
import np.com.ezone.eschool.bus.filter.BusFilterActivity;
import np.com.ezone.eschool.library.LibraryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class MainActivityTest extends SampleSchoolTest {
    // the texts of the dashboard's tiles and cards, in order
    static List<String> texts(MainActivity main) throws Exception {
        TestServer.waitFor(() -> true);
        return TestServer.texts(main.findViewById(R.id.dashboardRv));
    }

    /**
     * Returns the first laid-out child whose texts contain the title, or fails with an
     * AssertionError naming it.
     */
    private View tile(MainActivity main, String title) {
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.dashboardRv);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (TestServer.texts(rv.getChildAt(i)).contains(title))
                return rv.getChildAt(i);
        throw new AssertionError("no tile " + title);
    }

    // the sample's public events moved to 5 and 15 days from today
    private void upcomingEvents() {
        // i = 0 moves event 0 to 5 days ahead and i = 1 moves event 1 to 10 × 1 + 5 = 15 days.
        // Both _date and StartDate, at midnight, are written.
        for (int i = 0; i < 2; i++) {
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DAY_OF_MONTH, 5 + 10 * i);
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
            JsonObject event = server.records("events").get(i).getAsJsonObject();
            event.addProperty("_date", date);
            event.addProperty("StartDate", date + "T00:00:00");
        }
    }

    /**
     * Formats today plus the given days as "dd MMM yyyy" in the US locale, the form the event
     * cards are expected to show.
     */
    private String shown(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(day.getTime());
    }

    @Test
    public void signInShowsExactlyTheTilesOfTheScopesAndTheEvents() throws Exception {
        // The events are moved before sign-in so that the dashboard's first load already sees
        // them.
        upcomingEvents();
        MainActivity main = TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        TestServer.waitFor(() -> texts(main).contains("Annual Sports Day"));
        assertEquals("Everest Model School", ((TextView) main.findViewById(R.id.mainInstituteNameTv)).getText().toString());
        assertEquals("Ram Sharma", ((TextView) main.findViewById(R.id.mainStudentNameTv)).getText().toString());
        List<String> texts = texts(main);
        // Each event gives three texts, its title, date and "After N days", before the tiles in
        // order.
        assertEquals(List.of("Annual Sports Day", shown(5), "After 5 days", "Christmas Holiday", shown(15), "After 15 days",
                "Attendance", "School Attendance", "Assignment", "Library", "Notice", "Marksheet", "Time Table", "Lecture Notes",
                "Awards", "Question Bank", "Comments", "Syllabus", "Exam Schedule", "Leave", "Homework", "Student Feedback",
                "Educational Links", "Tracking", "Fees & Payments", "Online Class"), texts);
    }

    @Test
    public void tileOpensItsActivityAndEmployeeGetsItsAttendance() throws Exception {
        MainActivity student = TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        TestServer.waitFor(() -> texts(student).contains("Library"));
        tile(student, "Library").findViewById(R.id.dashboardItemCv).performClick();
        assertEquals(LibraryActivity.class.getName(), shadowOf(student).getNextStartedActivity().getComponent().getClassName());
        tile(student, "Attendance").findViewById(R.id.dashboardItemCv).performClick();
        assertEquals(AttendanceHomeActivity.class.getName(), shadowOf(student).getNextStartedActivity().getComponent().getClassName());

        // The employee's Attendance tile must open AttendanceActivity, where the student's opens
        // AttendanceHomeActivity.
        MainActivity employee = TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        TestServer.waitFor(() -> texts(employee).contains("School Attendance"));
        tile(employee, "Attendance").findViewById(R.id.dashboardItemCv).performClick();
        assertEquals(AttendanceActivity.class.getName(), shadowOf(employee).getNextStartedActivity().getComponent().getClassName());
        tile(employee, "School Attendance").findViewById(R.id.dashboardItemCv).performClick();
        assertEquals(AttendanceSchoolActivity.class.getName(), shadowOf(employee).getNextStartedActivity().getComponent().getClassName());
        tile(employee, "Online Class").findViewById(R.id.dashboardItemCv).performClick();
        assertEquals(OnlineClassActivity.class.getName(), shadowOf(employee).getNextStartedActivity().getComponent().getClassName());
        tile(employee, "Tracking").findViewById(R.id.dashboardItemCv).performClick();
        assertEquals(BusFilterActivity.class.getName(), shadowOf(employee).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchingAccountSignsInAgainAndShowsItsTiles() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        MainActivity employee = TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        employee.onOptionsItemSelected(new RoboMenuItem(R.id.action_switch_account));
        AlertDialog accounts = (AlertDialog) ShadowDialog.getLatestDialog();
        // Both earlier sign-ins are offered; Ram's row is found by its prefix because the test
        // does not fix the order.
        assertEquals(2, accounts.getListView().getCount());
        int ram = accounts.getListView().getItemAtPosition(0).toString().startsWith("Ram") ? 0 : 1;
        shadowOf(accounts.getListView()).performItemClick(ram);
        // Picking Ram restarts MainActivity through an intent; the dashboard built from it must
        // show Ram's name and no "Marks Entry" tile.
        Intent restart = TestServer.nextStarted(employee);
        MainActivity student = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        TestServer.waitFor(() -> texts(student).contains("Online Class"));
        assertEquals("Ram Sharma", ((TextView) student.findViewById(R.id.mainStudentNameTv)).getText().toString());
        assertTrue(!texts(student).contains("Marks Entry"));
    }
}
