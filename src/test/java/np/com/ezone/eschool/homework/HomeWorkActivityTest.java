/*
 * Covers posting, filtering, listing, answering and editing homework for the sample employee and
 * student logins, using the stub server that SampleSchoolTest provides as server. Each test signs
 * in through the login flow and builds the screens with Robolectric. It drives them by clicks,
 * spinner choices and simulated file picks, then checks both what the screens show and the JSON
 * records the server kept under homeworks, homeworks/upload and homeworks/student. Stopping the
 * server partway through a test is how the failure paths are reached.
 */
package np.com.ezone.eschool.homework;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.homework.edithomework.HomeWrokEditActivity;
import np.com.ezone.eschool.homework.filterhomework.FilterHomeWorkFromFragment;
import np.com.ezone.eschool.homework.posthomework.PostHomeWorkFragment;
import np.com.ezone.eschool.homework.viewhomework.HomeWorkDetailActivity;
import np.com.ezone.eschool.homework.viewhomework.HomeWorkViewActivity;
import np.com.ezone.eschool.model.TextValue;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class HomeWorkActivityTest extends SampleSchoolTest {
    /**
     * Signs in as the given DEMO user before the activity is built, so the screen starts under
     * that user's account and role.
     */
    private HomeWorkActivity open(String user, String password) throws Exception {
        TestServer.signInThroughLogin("DEMO", user, password);
        return Robolectric.buildActivity(HomeWorkActivity.class).setup().get();
    }

    /**
     * Waits for the pending dialog through dialogMessage, discarding its text, then presses its
     * positive button to accept the confirmation.
     */
    private void confirm() throws Exception {
        TestServer.dialogMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void employeePostsHomeworkWithFiles() throws Exception {
        HomeWorkActivity activity = open("sita", "sita123");
        PostHomeWorkFragment post = TestServer.fragment(activity, PostHomeWorkFragment.class);
        View form = post.getView();
        form.findViewById(R.id.giveHomeworkAddBtn).performClick();
        // Pressing add before anything is selected stops at this prompt.
        assertEquals("Select Program Semester To Proceed", TestServer.dialogMessage());

        // These choices fill class, section and subject; the saved record below expects subject id
        // 22 for the subject chosen here.
        TestServer.choose(form, R.id.formTwoSpinner, "Grade 8");
        TestServer.choose(form, R.id.formThreeSpinner, "A");
        TestServer.choose(form, R.id.formFourSpinner, "Science");
        ((EditText) form.findViewById(R.id.giveHomeworkTitleEt)).setText("Plant cells");
        ((EditText) form.findViewById(R.id.giveHomeworkDetailEt)).setText("Draw a plant cell");
        form.findViewById(R.id.hwdeadlineSelectBTN).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 11 is the twelfth month, which shows up as
        // -12- in the DueDateAD checked below.
        picker.updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> true);
        // Hands the fragment a picked file directly, as if the chooser had returned RESULT_OK with
        // it.
        post.onActivityResult(1, Activity.RESULT_OK, TestServer.pickedFile("cell.txt", "a cell"));
        form.findViewById(R.id.giveHomeworkAddBtn).performClick();
        // The file upload refers to the posted homework's id, so waiting for the upload record
        // also covers the post itself.
        TestServer.waitFor(() -> server.records("homeworks/upload").size() == 1);
        assertEquals("File Upload Success", TestServer.dialogMessage());

        // Index 2 is the third homework record, the one just posted; the upload refers to it as
        // HomeworkID 3.
        JsonObject saved = server.records("homeworks").get(2).getAsJsonObject();
        assertEquals("Plant cells", saved.get("HomeWorkTitle").getAsString());
        assertEquals(22, saved.get("SubjectMasterID").getAsInt());
        assertEquals("Science", saved.get("SubjectName").getAsString());
        assertEquals("Sita Karki", saved.get("HomeworkUploadedBYEmp").getAsString());
        assertEquals("2026-12-05", saved.get("DueDateAD").getAsString());
        JsonObject upload = server.records("homeworks/upload").get(0).getAsJsonObject();
        assertEquals("3", upload.get("HomeworkID").getAsString());
        assertEquals("cell.txt", upload.getAsJsonArray("Files").get(0).getAsString());
        // A successful post empties the title field.
        assertEquals("", ((EditText) form.findViewById(R.id.giveHomeworkTitleEt)).getText().toString());

        // With the server down, the next spinner change starts a load that fails and shows the
        // generic server error.
        server.stop();
        TestServer.choose(form, R.id.formTwoSpinner, "Grade 9");
        assertEquals("Server Error", TestServer.dialogMessage());
    }

    @Test
    public void studentFiltersWithOwnClassAndListOpensDetail() throws Exception {
        HomeWorkActivity activity = open("ram", "ram123");
        // For a student the pager is hidden, while the employee test below sees it visible.
        assertEquals(View.GONE, activity.findViewById(R.id.viewpager).getVisibility());
        View form = TestServer.fragment(activity, FilterHomeWorkFromFragment.class).getView();
        AppCompatSpinner programSemester = (AppCompatSpinner) form.findViewById(R.id.formTwoSpinner);
        // The student's own class, value 11, is selected by the form itself once its data loads;
        // the test makes no choice here.
        TestServer.waitFor(() -> programSemester.getSelectedItem().toString() != null
                && ((TextValue) programSemester.getSelectedItem()).getValue() == 11);
        ((EditText) form.findViewById(R.id.homeworkFilterFromDateEt)).setText("12-02-2026");
        ((EditText) form.findViewById(R.id.homeworkFilterToDateEt)).setText("12-09-2026");
        // Both date fields were set as plain text, bypassing any picker.
        form.findViewById(R.id.homeworkFilterViewBtn).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        // The list intent carries the auto-selected class 11 and the student's section 1.
        assertEquals(11, list.getIntExtra("programSemesterId", 0));
        assertEquals(1, list.getIntExtra("sectionID", 0));

        ActivityController<HomeWorkViewActivity> controller;
        synchronized (server) { // the server answers neither load before the screen has asked twice
            controller = Robolectric.buildActivity(HomeWorkViewActivity.class, list).setup().pause().resume();
        }
        HomeWorkViewActivity view = controller.get();
        TestServer.waitFor(() -> TestServer.texts(view.findViewById(R.id.generalRv)).contains("Fractions exercise"));
        // After the row first appears, the sleep and the following wait give the second load time
        // to land, so the exact list asserted below is the settled one.
        Thread.sleep(200);
        TestServer.waitFor(() -> true);
        assertEquals(List.of("Fractions exercise", "Mathematics", "08 Dec 2026", "Due date 20 Dec 2026"),
                TestServer.texts(view.findViewById(R.id.generalRv)));
        // For a student, clicking the card opens the detail screen directly, whereas the employee
        // test below gets a choice dialog from the same click.
        view.findViewById(R.id.itemCardView).performClick();
        Intent detail = shadowOf(view).getNextStartedActivity();
        assertEquals(HomeWorkDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void studentAnswersWithFilesAndPastDueIsLocked() throws Exception {
        open("ram", "ram123");
        HomeWorkViewActivity list = Robolectric.buildActivity(HomeWorkViewActivity.class,
                new Intent().putExtra("programSemesterId", 11).putExtra("sectionID", 1).putExtra("subjectMasterID", 0)).setup().get();
        TestServer.waitFor(() -> TestServer.texts(list.findViewById(R.id.generalRv)).contains("Essay on Dashain"));
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) list.findViewById(R.id.generalRv);
        rows.getChildAt(0).findViewById(R.id.itemCardView).performClick();
        HomeWorkDetailActivity detail = Robolectric.buildActivity(HomeWorkDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) detail.findViewById(R.id.assignmentAnswerET)).setText("3/4 and 5/8");
        detail.findViewById(R.id.ivAttachment).performClick();
        // The first attachment tap only requests storage read permission. Once the permission is
        // granted, the second tap starts the file chooser for a result.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, shadowOf(detail).getLastRequestedPermission().requestedPermissions);
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        detail.findViewById(R.id.ivAttachment).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The picked file is delivered as the result of the chooser intent that was actually
        // started.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, TestServer.pickedFile("answer.txt", "my answer"));
        detail.findViewById(R.id.fab_submit).performClick();
        // Submitting asks for confirmation before anything is sent.
        confirm();
        TestServer.waitFor(() -> server.records("homeworks/student").size() == 1);
        assertEquals("Homework Submitted Successfully", TestServer.dialogMessage());
        JsonObject answer = server.records("homeworks/student").get(0).getAsJsonObject();
        // The answer is filed against homework 1, the first row, with the typed text and the
        // picked file name.
        assertEquals("1", answer.get("HomeworkID").getAsString());
        assertEquals("3/4 and 5/8", answer.get("StudentResponse").getAsString());
        assertEquals("answer.txt", answer.getAsJsonArray("Files").get(0).getAsString());

        rows.getChildAt(1).findViewById(R.id.itemCardView).performClick();
        HomeWorkDetailActivity pastDue = Robolectric.buildActivity(HomeWorkDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The second row is past its due date, so its detail screen disables the answer field and
        // hides submit.
        assertFalse(pastDue.findViewById(R.id.assignmentAnswerET).isEnabled());
        assertEquals(View.GONE, pastDue.findViewById(R.id.fab_submit).getVisibility());

        np.com.ezone.eschool.model.HomeWorkResult dueToday = homework();
        // A due date of today at midnight still counts as open: the answer field stays enabled and
        // submit is shown.
        dueToday.setDueDateAD(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "T00:00:00");
        HomeWorkDetailActivity today = Robolectric.buildActivity(HomeWorkDetailActivity.class, new Intent().putExtra("HOMEWORK", dueToday)).setup().get();
        assertTrue(today.findViewById(R.id.assignmentAnswerET).isEnabled());
        assertEquals(View.VISIBLE, today.findViewById(R.id.fab_submit).getVisibility());
    }

    @Test
    public void studentWhoseSectionIsNotListedFiltersWithoutOne() throws Exception {
        // Changing Value on the second program-semester record means the student's section is no
        // longer in the list. The filter still picks class 11 but sends sectionID 0; the -1
        // defaults below tell a missing extra apart from a real 0.
        server.records("masters/students/programsemester").get(1).getAsJsonObject().addProperty("Value", 99);
        HomeWorkActivity activity = open("ram", "ram123");
        View form = TestServer.fragment(activity, FilterHomeWorkFromFragment.class).getView();
        AppCompatSpinner programSemester = (AppCompatSpinner) form.findViewById(R.id.formTwoSpinner);
        TestServer.waitFor(() -> ((TextValue) programSemester.getSelectedItem()).getValue() == 11);
        form.findViewById(R.id.homeworkFilterViewBtn).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(11, list.getIntExtra("programSemesterId", -1));
        assertEquals(0, list.getIntExtra("sectionID", -1));
    }

    @Test
    public void employeeEditsHomeworkAndListShowsIt() throws Exception {
        HomeWorkActivity activity = open("sita", "sita123");
        // An employee sees the pager, unlike a student.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewpager).getVisibility());
        HomeWorkViewActivity list = Robolectric.buildActivity(HomeWorkViewActivity.class,
                new Intent().putExtra("programSemesterId", 11).putExtra("sectionID", 1).putExtra("subjectMasterID", 21)).setup().get();
        TestServer.waitFor(() -> TestServer.texts(list.findViewById(R.id.generalRv)).contains("Fractions exercise"));
        list.findViewById(R.id.itemCardView).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the choice dialog opens the editor, which receives section 1 taken from the
        // list's intent.
        shadowOf(choice.getListView()).performItemClick(1);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(1, edit.getIntExtra("SECTION", 0));
        HomeWrokEditActivity editor = Robolectric.buildActivity(HomeWrokEditActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.giveHomeworkTitleEt)).setText("Fractions exercise 3.3");
        editor.findViewById(R.id.giveHomeworkAddBtn).performClick();
        assertEquals("Homework posted successfully", TestServer.dialogMessage());

        // Rebuilding the list from the same intent reloads it from the server, so the edited title
        // has to come back from the server's stored record.
        HomeWorkViewActivity again = Robolectric.buildActivity(HomeWorkViewActivity.class, list.getIntent()).setup().get();
        TestServer.waitFor(() -> TestServer.texts(again.findViewById(R.id.generalRv)).contains("Fractions exercise 3.3"));
        assertEquals(List.of("Fractions exercise 3.3", "Mathematics", "08 Dec 2026", "Due date 20 Dec 2026"),
                TestServer.texts(again.findViewById(R.id.generalRv)));
    }

    @Test
    public void failedAnswerUploadShowsItsMessage() throws Exception {
        open("ram", "ram123");
        // A homework whose due date is an empty string, passed straight to the detail screen
        // without going through the list.
        Intent intent = new Intent().putExtra("HOMEWORK", homework());
        HomeWorkDetailActivity detail = Robolectric.buildActivity(HomeWorkDetailActivity.class, intent).setup().get();
        // The server is stopped after the screen has loaded, so only the submit request fails.
        server.stop();
        detail.findViewById(R.id.fab_submit).performClick();
        confirm();
        assertEquals("Error", TestServer.dialogMessage());
        // No answer reached the server's records.
        assertTrue(server.records("homeworks/student").size() == 0);
    }

    private np.com.ezone.eschool.model.HomeWorkResult homework() {
        np.com.ezone.eschool.model.HomeWorkResult homework = new np.com.ezone.eschool.model.HomeWorkResult();
        homework.setHomeworkID(1);
        homework.setHomeWorkTitle("Fractions exercise");
        homework.setHomeWorkDetail("Solve 3.2");
        homework.setDueDateAD("");
        return homework;
    }
}
