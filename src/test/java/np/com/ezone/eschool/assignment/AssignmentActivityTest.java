/*
 * Robolectric tests that drive the assignment screens against the test server: a student lists
 * assignments, opens one, follows its link, downloads its file and submits answers, and a teacher
 * creates an assignment. Each test signs in first, builds activities with Robolectric, and checks
 * either the texts on screen or what the server recorded through server.records. The helpers keep
 * the order the screens need. A row is tapped before the detail activity is built from the intent
 * it started. A confirmation dialog is answered before the result message is read. A class is
 * chosen before its student rows can be clicked.
 */
package np.com.ezone.eschool.assignment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate.AssignmentCreateFragment;
import np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreateActivity;
import np.com.ezone.eschool.utility.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class AssignmentActivityTest extends SampleSchoolTest {
    /**
     * Builds the expected date text with the same Utility conversion the screens use, so the
     * assertions follow whatever that conversion gives on the day the test runs.
     */
    private String countable(String date) {
        return Utility.convertDateToCountableFormat(App.getInstance(), date);
    }

    /**
     * The tap must come first, so that getNextStartedActivity has the list's intent for the detail
     * activity to be built from.
     */
    private AssignmentDetailActivity detail(AssignmentActivity list, int row) {
        TestServer.tapRow(list, row);
        return Robolectric.buildActivity(AssignmentDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the pending dialog through dialogMessage and ignores the result, then presses the
     * positive button of the latest AlertDialog, which the submit buttons in these tests show
     * before sending.
     */
    private void confirm() throws Exception {
        TestServer.dialogMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void listIsShownAndKeptOffline() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        AssignmentActivity list = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
        assertEquals(List.of("Fractions worksheet", "Mathematics", "Sita Karki", "Submission date " + countable("2026-12-20"),
                "Book report", "English", "Sita Karki", "Submission date " + countable("2026-12-01")), TestServer.list(list));
        // The second list is built with the server stopped, so "Book report" can only come from
        // what the first load kept.
        server.stop();
        AssignmentActivity offline = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.list(offline).contains("Book report"));
    }

    @Test
    public void detailShowsTheAssignmentAndDownloadsItsFile() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        AssignmentActivity list = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
        TestServer.list(list);
        // Row 0 is the first assignment in the list above, "Fractions worksheet".
        AssignmentDetailActivity detail = detail(list, 0);
        List<String> shown = TestServer.texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("Fractions worksheet", "Mathematics", "Submission date " + countable("2026-12-20"),
                "https://www.khanacademy.org/math/arithmetic", "a_fractions-worksheet.pdf", "Submission mode", "Online", "Class name", "Grade 8 A")));
        ((RecyclerView) detail.findViewById(R.id.ReferenceLinkListView)).getChildAt(0).performClick();
        // The reference link row must start an ACTION_VIEW intent for its URL.
        Intent link = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.khanacademy.org/math/arithmetic", link.getDataString());
        // Checks the permissions the package declares, not those granted at run time.
        assertTrue(Arrays.asList(detail.getPackageManager().getPackageInfo(detail.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).containsAll(List.of(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)));
        RecyclerView downloads = (RecyclerView) detail.findViewById(R.id.itemDownloadRv);
        downloads.getChildAt(0).performClick();
        // The file is expected in the app's files directory under the name the detail screen
        // shows; waitFor polls because the click returns before the file is written.
        File file = new File(detail.getFilesDir(), "a_fractions-worksheet.pdf");
        TestServer.waitFor(() -> file.exists() && file.length() > 0);
        assertEquals("Fractions worksheet: 1/2 + 1/3 = ?", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
    }

    @Test
    public void studentSubmitsAnswersAndPastDueIsLocked() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        AssignmentActivity list = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
        TestServer.list(list);
        AssignmentDetailActivity detail = detail(list, 0);
        ((EditText) detail.findViewById(R.id.assignmentAnswerET)).setText("5/6");
        // The first submission is text only; record 0 of "assignment/student" must carry
        // assignment ID "1" and the typed answer.
        detail.findViewById(R.id.fab_submit).performClick();
        confirm();
        assertEquals("Assignment Submitted Successfully", TestServer.dialogMessage());
        JsonObject answer = server.records("assignment/student").get(0).getAsJsonObject();
        assertEquals("1", answer.get("AssignmentID").getAsString());
        assertEquals("5/6", answer.get("StudentResponse").getAsString());

        // The permission is granted before the tap so that a started-for-result intent exists;
        // receiveResult then answers it with a picked file as if the user chose one.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.uploadFiles).performClick();
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                TestServer.pickedFile("working.txt", "1/2 + 1/3 = 5/6"));
        ((EditText) detail.findViewById(R.id.assignmentAnswerET)).setText("See my working");
        detail.findViewById(R.id.fab_submit).performClick();
        confirm();
        assertEquals("Assignment Submitted Successfully", TestServer.dialogMessage());
        assertEquals("pp.png", server.records("assignment/student").get(1).getAsJsonObject().getAsJsonArray("Files").get(0).getAsString());

        // With the token expired, the same submit must end in the fixed failure text instead of
        // the success message.
        TestServer.expireToken();
        detail.findViewById(R.id.fab_submit).performClick();
        confirm();
        assertEquals("Could not set assignment answer. Contact System Administration.!", TestServer.dialogMessage());

        // Row 1, "Book report", must be locked: answer field disabled and submit button gone.
        AssignmentDetailActivity pastDue = detail(list, 1);
        assertFalse(pastDue.findViewById(R.id.assignmentAnswerET).isEnabled());
        assertEquals(View.GONE, pastDue.findViewById(R.id.fab_submit).getVisibility());

        // Sets the first stored assignment's last submission date to today at midnight, then signs
        // in and reloads, so a deadline of today must still leave the answer field enabled and the
        // button shown.
        server.records("assignments").get(0).getAsJsonObject().addProperty("LastDateOfSubmissionAD",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "T00:00:00");
        TestServer.signIn("DEMO", "ram", "ram123");
        AssignmentActivity again = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
        TestServer.list(again);
        AssignmentDetailActivity dueToday = detail(again, 0);
        assertTrue(dueToday.findViewById(R.id.assignmentAnswerET).isEnabled());
        assertEquals(View.VISIBLE, dueToday.findViewById(R.id.fab_submit).getVisibility());
    }

    /**
     * Signs in as the teacher account and returns the create fragment hosted by
     * AssignmentCreateActivity; callers work on its view.
     */
    private AssignmentCreateFragment createForm() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        AssignmentCreateActivity activity = Robolectric.buildActivity(AssignmentCreateActivity.class).setup().get();
        return TestServer.fragment(activity, AssignmentCreateFragment.class);
    }

    /**
     * Choosing the class loads its students, so the wait for two rows must come before clicking
     * the second row's card, which selects exactly one student. The deadline is typed day first,
     * as "24-12-2026".
     */
    private void fillIn(View form) throws Exception {
        TestServer.choose(form, R.id.classNameSpinner, "Grade 8 A");
        RecyclerView students = (RecyclerView) form.findViewById(R.id.generalRv);
        TestServer.waitFor(() -> students.getChildCount() == 2);
        students.getChildAt(1).findViewById(R.id.attendanceCv).performClick();
        ((EditText) form.findViewById(R.id.assignmentNameET)).setText("Water cycle poster");
        ((EditText) form.findViewById(R.id.assignmentET)).setText("Draw the water cycle");
        ((EditText) form.findViewById(R.id.formSubmissionDeadlineET)).setText("24-12-2026");
    }

    @Test
    public void teacherCreatesAnAssignmentThatStudentsSee() throws Exception {
        AssignmentCreateFragment create = createForm();
        View form = create.getView();
        // An untouched form must stop at the class check.
        form.findViewById(R.id.fab_submit).performClick();
        confirm();
        assertEquals("Select Class!", TestServer.dialogMessage());

        fillIn(form);
        // Calls onActivityResult directly with request code 1 to attach a file without any picker.
        create.onActivityResult(1, Activity.RESULT_OK, TestServer.pickedFile("poster-guide.txt", "Use A3 paper"));
        form.findViewById(R.id.fab_submit).performClick();
        confirm();
        // The wait ends when one upload is recorded. "assignments" index 2 is the third record,
        // after the two the data starts with, and the upload must carry its ID, "3".
        TestServer.waitFor(() -> server.records("LMS_Assignment/UploadFile").size() == 1);
        JsonObject saved = server.records("assignments").get(2).getAsJsonObject();
        assertEquals("Water cycle poster", saved.get("AssignmentName").getAsString());
        assertEquals(1, saved.getAsJsonArray("SelectedStudent").size());
        assertEquals("3", server.records("LMS_Assignment/UploadFile").get(0).getAsJsonObject().get("AssignmentID").getAsString());

        // The student account must now see the teacher's new assignment in its list.
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        AssignmentActivity ram = Robolectric.buildActivity(AssignmentActivity.class).setup().get();
        assertTrue(TestServer.list(ram).contains("Water cycle poster"));
    }

    @Test
    public void createAnsweredWithAMessageShowsIt() throws Exception {
        // Restarts the server on stubs/data.json with the answer for LMS_Assignment/SaveAssignment
        // set to "message", and the form must then show "Saved".
        server.stop();
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/data.json")), "UTF-8")).getAsJsonObject();
        data.getAsJsonObject("answers").addProperty("LMS_Assignment/SaveAssignment", "message");
        server = TestServer.start(data.toString());
        View form = createForm().getView();
        fillIn(form);
        form.findViewById(R.id.fab_submit).performClick();
        confirm();
        assertEquals("Saved", TestServer.dialogMessage());
    }
}
