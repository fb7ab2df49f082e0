/*
 * Walks the student leave screens as a guardian and as an employee, and the employee's own leave
 * screens, all against the stub server from SampleSchoolTest. Requests are filed through the
 * request fragments. The filter fragments then start a list activity, whose intent is replayed
 * with Robolectric to check its rows. Server records under leaverequest and requestLeave show what
 * was sent, and expiring the token is how failures are produced.
 */
package np.com.ezone.eschool.leave;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.leave.detail.LeaveListActivity;
import np.com.ezone.eschool.leave.filter.LeaveFilterFragment;
import np.com.ezone.eschool.leave.request.LeaveRequestFragment;
import np.com.ezone.eschool.leaveForEmployee.LeaveEmpActivity;
import np.com.ezone.eschool.leaveForEmployee.detail.LeaveEmpListActivity;
import np.com.ezone.eschool.leaveForEmployee.filter.LeaveEmpFilterFragment;
import np.com.ezone.eschool.leaveForEmployee.request.LeaveEmpRequestFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class LeaveActivityTest extends SampleSchoolTest {
    /**
     * Sets an EditText's text by id; date fields are filled this way in dd-MM-yyyy form instead of
     * through a picker.
     */
    private void text(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /**
     * Rows are read only after the progress bar is GONE, so a list still loading is not taken for
     * an empty or partial one.
     */
    private List<String> list(android.app.Activity activity) throws Exception {
        TestServer.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return TestServer.texts(activity.findViewById(R.id.generalRv));
    }

    @Test
    public void guardianRequestsLeaveAndSeesOnlyTheStudentsRequests() throws Exception {
        TestServer.signInThroughLogin("DEMO", "hari", "hari123");
        LeaveActivity activity = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        View form = TestServer.fragment(activity, LeaveRequestFragment.class).getView();
        form.findViewById(R.id.formLeaveRequestBtn).performClick();
        // An empty cause is rejected as an error on the field itself, not through a dialog.
        assertEquals("Please enter the cause", ((EditText) form.findViewById(R.id.formLeaveCauseEt)).getError().toString());
        text(form, R.id.formLeaveCauseEt, "Wedding");
        text(form, R.id.formLeaveCauseDetailEt, "Sister's wedding");
        text(form, R.id.formLeaveFromDateEt, "14-12-2026");
        text(form, R.id.formLeaveToDateEt, "16-12-2026");
        form.findViewById(R.id.formLeaveRequestBtn).performClick();
        assertEquals("Leave requested successfully", TestServer.dialogMessage());
        // A successful request clears the form.
        assertEquals("", ((EditText) form.findViewById(R.id.formLeaveCauseEt)).getText().toString());
        // Index 1 is the request just made, after the one already in the sample. It is filed for
        // student 5001 even though a guardian signed in.
        JsonObject stored = server.records("leaverequest").get(1).getAsJsonObject();
        assertEquals(5001, stored.get("StudentID").getAsInt());

        View filter = TestServer.fragment(activity, LeaveFilterFragment.class).getView();
        // The guardian gets no class or student selection, so only dates are given.
        assertEquals(View.GONE, filter.findViewById(R.id.leaveSelectionFormLl).getVisibility());
        text(filter, R.id.leaveFilterFromDateEt, "01-12-2026");
        text(filter, R.id.leaveFilterToDateEt, "31-12-2026");
        filter.findViewById(R.id.leaveFilterViewBtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class, intent).setup().get();
        // Only the one request in the range is listed, and it belongs to this guardian's student.
        assertEquals(List.of("Ram Sharma", "Wedding", "14 Dec 2026 - 16 Dec 2026"), list(list));
    }

    @Test
    public void employeeFindsAStudentsRequests() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        LeaveActivity activity = Robolectric.buildActivity(LeaveActivity.class).setup().get();
        View filter = TestServer.fragment(activity, LeaveFilterFragment.class).getView();
        AppCompatSpinner programSemesters = (AppCompatSpinner) filter.findViewById(R.id.formTwoSpinner);
        // Six entries before a year is chosen; choosing a year reloads the list to three.
        TestServer.waitFor(() -> programSemesters.getCount() == 6);
        TestServer.choose(filter, R.id.formOneSpinner, "2082");
        TestServer.waitFor(() -> programSemesters.getCount() == 3);
        TestServer.choose(filter, R.id.formTwoSpinner, "Grade 8");
        TestServer.choose(filter, R.id.formFourSpinner, "Gita Rai");
        text(filter, R.id.leaveFilterFromDateEt, "01-12-2026");
        // Only a from date is set; the to date is left as the form had it.
        filter.findViewById(R.id.leaveFilterViewBtn).performClick();
        LeaveListActivity list = Robolectric.buildActivity(LeaveListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Gita Rai", "Fever", "02 Dec 2026 - 03 Dec 2026", "Approved"), list(list));

        // After the token expires, the next spinner change loads with it and fails with the
        // generic server error.
        TestServer.expireToken();
        TestServer.choose(filter, R.id.formOneSpinner, "2081");
        assertEquals("Server Error", TestServer.dialogMessage());
    }

    @Test
    public void employeeRequestsOwnLeaveAndSeesIt() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        LeaveEmpActivity activity = Robolectric.buildActivity(LeaveEmpActivity.class).setup().get();
        View form = TestServer.fragment(activity, LeaveEmpRequestFragment.class).getView();
        form.findViewById(R.id.formLeaveRequestBtn).performClick();
        // The leave type is checked first, and a missing one is reported by dialog.
        assertEquals("Please Select Leave Type To Process", TestServer.dialogMessage());
        TestServer.choose(form, R.id.leaveTypeSpinner, "Sick Leave");
        TestServer.choose(form, R.id.requestToSpinner, "Principal Shyam Adhikari");
        text(form, R.id.formLeaveFromDateEt, "21-12-2026");
        text(form, R.id.formLeaveToDateEt, "21-12-2026");
        ((CheckBox) form.findViewById(R.id.halfDayCHK)).setChecked(true);
        text(form, R.id.remarksET, "Dentist");
        form.findViewById(R.id.formLeaveRequestBtn).performClick();
        assertEquals("Leave requested successfully", TestServer.dialogMessage());
        assertEquals("", ((EditText) form.findViewById(R.id.remarksET)).getText().toString());
        // The chosen approver is sent by id, 9002, not by the name shown in the spinner.
        assertEquals(9002, server.records("requestLeave").get(0).getAsJsonObject().get("RequestToID").getAsInt());

        View filter = TestServer.fragment(activity, LeaveEmpFilterFragment.class).getView();
        TestServer.choose(filter, R.id.leaveYearSpinner, "2083");
        TestServer.choose(filter, R.id.leaveTypeDetailSpinner, "Sick Leave");
        // The list intent is built from the chosen year and leave type, and the request just filed
        // must be found by them.
        filter.findViewById(R.id.formLeaveRequestViewBtn).performClick();
        LeaveEmpListActivity list = Robolectric.buildActivity(LeaveEmpListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Dentist", "NA", "21 Dec 2026 - 21 Dec 2026"), list(list));
    }

    @Test
    public void refusedRequestShowsItsMessage() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        LeaveEmpActivity activity = Robolectric.buildActivity(LeaveEmpActivity.class).setup().get();
        View form = TestServer.fragment(activity, LeaveEmpRequestFragment.class).getView();
        TestServer.choose(form, R.id.leaveTypeSpinner, "Casual Leave");
        TestServer.choose(form, R.id.requestToSpinner, "Principal Shyam Adhikari");
        // The token is expired after the spinners are filled, so only the submit call is refused.
        // The 401 status text is shown and nothing is stored.
        TestServer.expireToken();
        form.findViewById(R.id.formLeaveRequestBtn).performClick();
        assertEquals("Server Error: 401 Unauthorized", TestServer.dialogMessage());
        assertEquals(0, server.records("requestLeave").size());
    }
}
