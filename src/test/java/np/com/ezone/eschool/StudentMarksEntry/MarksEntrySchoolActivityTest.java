package np.com.ezone.eschool.StudentMarksEntry;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.StudentMarksEntry.entry.MarksEntryFromFragment;
import np.com.ezone.eschool.StudentMarksEntry.entry.listing.MarksEntryListActivity;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.marksheet.NewMarksheet.NewMarksheetActivity;
import np.com.ezone.eschool.model.TextValue;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class MarksEntrySchoolActivityTest extends SampleSchoolTest {
    @Test
    public void formOpensTheStudentListWithTheChosenIds() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        MarksEntrySchoolActivity activity = Robolectric.buildActivity(MarksEntrySchoolActivity.class).setup().get();
        View form = TestServer.fragment(activity, MarksEntryFromFragment.class).getView();
        form.findViewById(R.id.marksEntryShowButton).performClick();
        assertEquals("Select Program Semester", TestServer.dialogMessage());

        AppCompatSpinner sections = (AppCompatSpinner) form.findViewById(R.id.formTwoSpinner);
        TestServer.choose(form, R.id.formOneSpinner, "Grade 8");
        TestServer.waitFor(() -> sections.getCount() == 3);
        AppCompatSpinner gradingPeriods = (AppCompatSpinner) form.findViewById(R.id.formThreeSpinner);
        TestServer.waitFor(() -> gradingPeriods.getCount() == 3);
        TestServer.choose(form, R.id.formTwoSpinner, "A");
        TestServer.choose(form, R.id.formThreeSpinner, "First Term");
        TestServer.choose(form, R.id.formFourSpinner, "Unit Test");
        TestServer.choose(form, R.id.formFiveSpinner, "Science");
        form.findViewById(R.id.marksEntryShowButton).performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarksEntryListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(11, list.getBundleExtra("BUNDLE").getInt("PROGRAM_SEMESTER_ID"));
        assertEquals(41, list.getBundleExtra("BUNDLE").getInt("ASSESSMENT_ID"));
        assertEquals(22, list.getBundleExtra("BUNDLE").getInt("SUBJECT_ID"));
        assertEquals(1, list.getBundleExtra("BUNDLE").getInt("SORTBY_ID"));

        TestServer.expireToken();
        TestServer.choose(form, R.id.formOneSpinner, "Grade 9");
        assertEquals("Server Error", TestServer.dialogMessage());
    }

    @Test
    public void marksAreEnteredCheckedAndSaved() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("PROGRAM_SEMESTER_ID", 11);
        bundle.putInt("SECTION_ID", 1);
        bundle.putInt("ASSESSMENT_ID", 41);
        bundle.putInt("SUBJECT_ID", 22);
        Intent intent = new Intent().putExtra("BUNDLE", bundle);
        MarksEntryListActivity list = Robolectric.buildActivity(MarksEntryListActivity.class, intent).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.generalRv);
        TestServer.waitFor(() -> rows.getChildCount() == 2);
        EditText theory = (EditText) rows.getChildAt(0).findViewById(R.id.theoryObtainedMarksET);
        theory.setText("-");
        theory.setText("");
        ((EditText) rows.getChildAt(0).findViewById(R.id.practicalObtainedMarksET)).setText(".");
        Thread.sleep(100);
        TestServer.waitFor(() -> true);
        assertEquals("", ((EditText) rows.getChildAt(0).findViewById(R.id.theoryObtainedMarksET)).getText().toString());
        ((EditText) rows.getChildAt(0).findViewById(R.id.theoryObtainedMarksET)).setText("80");
        assertEquals("Obtained Marks Cannot Be Greater Than Full Marks", TestServer.dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) rows.getChildAt(0).findViewById(R.id.theoryObtainedMarksET)).setText("61");
        ((EditText) rows.getChildAt(0).findViewById(R.id.practicalObtainedMarksET)).setText("22");
        ((CheckBox) rows.getChildAt(1).findViewById(R.id.isAbsentCheckBox)).setChecked(true);
        list.findViewById(R.id.marksEntrySaveButton).performClick();
        assertEquals("Marks Saved Successfully", TestServer.dialogMessage());

        MarksEntryListActivity again = Robolectric.buildActivity(MarksEntryListActivity.class, intent).setup().get();
        RecyclerView saved = (RecyclerView) again.findViewById(R.id.generalRv);
        TestServer.waitFor(() -> saved.getChildCount() == 2);
        List<String> first = TestServer.texts(saved.getChildAt(0));
        assertEquals(List.of("Ram Sharma", "5001", "61.0", "22.0", "Absent"), first);
        assertEquals(true, ((CheckBox) saved.getChildAt(1).findViewById(R.id.isAbsentCheckBox)).isChecked());
    }

    @Test
    public void studentDownloadsTheMarksheet() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        NewMarksheetActivity activity = Robolectric.buildActivity(NewMarksheetActivity.class).setup().get();
        View form = activity.getWindow().getDecorView();
        TestServer.choose(form, R.id.programSemesterSpinner, "Grade 8");
        form.findViewById(R.id.downloadNewMarksheet).performClick();
        assertEquals("Select Grading Period", TestServer.dialogMessage());
        TestServer.choose(form, R.id.gradingPerdioSpinner, "First Term");
        form.findViewById(R.id.downloadNewMarksheet).performClick();
        assertEquals("Are you sure to download report?", TestServer.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        TestServer.waitFor(() -> shadowOf(manager).getRequestCount() == 1);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(0));
        String url = request.getUri().toString();
        assertEquals(server.resourceUrl() + "marksheet?args.programSemesterID=11&args.gradingPeriodID=31", url);
        String authorization = request.getRequestHeaders().get(0).second;
        String marksheet = new OkHttpClient().newCall(new Request.Builder().url(url).header("Authorization", authorization).build())
                .execute().body().string();
        assertEquals("Marksheet, First Term, Grade 8: Ram Sharma. Mathematics 68/75, Science 61/75 + 22/25.", marksheet);
    }
}
