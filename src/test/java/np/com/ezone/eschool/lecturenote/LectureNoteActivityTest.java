/*
 * Checks the lecture note list and its file download, and the online class list with its detail
 * and join actions, against a stub school server started by each test. Each test assigns server
 * before signing in so that tearDown can stop it. Results are read from row texts, the app's files
 * directory, the downloads table in the app database, toasts, dialogs, the next started intent and
 * the server's attendance records.
 */
package np.com.ezone.eschool.lecturenote;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import np.com.ezone.eschool.OnlineClass.OnlineClassActivity;
import np.com.ezone.eschool.OnlineClass.OnlineClassDetailActivity;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.MyDownloads;
import np.com.ezone.eschool.stub.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class LectureNoteActivityTest {
    private SchoolServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void lectureNotesAreListedAndTheirFileDownloaded() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        LectureNoteActivity notes = Robolectric.buildActivity(LectureNoteActivity.class).setup().get();
        assertEquals(List.of("Photosynthesis", "Science", "Sita Karki", "07 Dec 2026",
                "Linear equations", "Mathematics", "Sita Karki", "04 Dec 2026"), TestServer.list(notes));
        // Tapping the first note downloads its file into the app's files directory. The test waits
        // for the file and then for the toast, and checks the content and the downloads row only
        // after both.
        TestServer.tapRow(notes, 0);
        File file = new File(notes.getFilesDir(), "photosynthesis.pdf");
        TestServer.waitFor(file::exists);
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Downloaded"));
        assertEquals("Photosynthesis: 6CO2 + 6H2O -> C6H12O6 + 6O2", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
        // A separate database handle on the activity's context reads what the download stored. The
        // first entry is labelled with the section and the note title, and it points at the same
        // file path.
        EschoolDatabase database = new EschoolDatabase(notes);
        database.open();
        MyDownloads download = database.getDownloads().get(0);
        database.close();
        assertEquals("Lecture Notes / Photosynthesis", download.getName());
        assertEquals(file.getPath(), download.getPath());
    }

    @Test
    public void emptyLectureNotesShowNoItemsFound() throws Exception {
        // This server has one student login and an empty lecturenotes list, so the screen shows
        // the empty-state message instead of rows.
        server = TestServer.start("{users:[{_CompanyCode:'DEMO',UserName:'u',_Password:'p',UserID:7,GroupType:'Student'}],records:{lecturenotes:[]}}");
        TestServer.signInThroughLogin("DEMO", "u", "p");
        LectureNoteActivity notes = Robolectric.buildActivity(LectureNoteActivity.class).setup().get();
        assertEquals(List.of(), TestServer.list(notes));
        assertEquals(View.VISIBLE, notes.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("No items found", ((TextView) notes.findViewById(R.id.errorViewNoItemTitleTv)).getText().toString());
    }

    @Test
    public void studentSeesClassesOpensDetailAndJoins() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        OnlineClassActivity classes = Robolectric.buildActivity(OnlineClassActivity.class).setup().get();
        // Eight texts make two class rows of four.
        TestServer.waitFor(() -> TestServer.list(classes).size() == 8);
        assertEquals(List.of("Science Grade 8", "Sita Karki", "2026-12-10 10:00 - 10:45", "Today",
                "Mathematics Grade 8", "Sita Karki", "2026-12-11 11:00 - 11:45", "Upcoming"), TestServer.list(classes));

        TestServer.tapRow(classes, 0);
        // The first option of the row's dialog opens the class details.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        Intent detail = shadowOf(classes).getNextStartedActivity();
        OnlineClassDetailActivity detailActivity = Robolectric.buildActivity(OnlineClassDetailActivity.class, detail).setup().get();
        List<String> rows = TestServer.texts(detailActivity.findViewById(R.id.generalRv));
        // containsAll only checks that each label and value is present somewhere, not that they
        // sit next to each other.
        assertTrue(rows.containsAll(List.of("Class Code", "SCI8", "Is Running", "YES", "Teacher Name", "Sita Karki")));

        TestServer.tapRow(classes, 0);
        // The second option joins the class. The attendance record is awaited before the started
        // view intent is read.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        TestServer.waitFor(() -> server.records("onlineclass/attendance").size() == 1);
        Intent portal = TestServer.nextStarted(classes);
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https://zoom.us/j/8421139087", portal.getDataString());
        // The attendance record carries Value 71 and _by 101.
        assertEquals("71", server.records("onlineclass/attendance").get(0).getAsJsonObject().get("Value").getAsString());
        assertEquals("101", server.records("onlineclass/attendance").get(0).getAsJsonObject().get("_by").getAsString());

        // With the token expired, joining the second class fails: a toast appears and no activity
        // is started.
        TestServer.expireToken();
        TestServer.tapRow(classes, 1);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        TestServer.waitFor(() -> "Could not join the class".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(classes).getNextStartedActivity());
    }

    @Test
    public void employeeSeesOwnClassesAndFailureIsShown() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        OnlineClassActivity classes = Robolectric.buildActivity(OnlineClassActivity.class).setup().get();
        // Four texts make a single row, the employee's own class.
        TestServer.waitFor(() -> TestServer.list(classes).size() == 4);
        assertEquals("Science Grade 8", TestServer.list(classes).get(0));
        // A screen built after the server has stopped shows the generic error message in its error
        // layout.
        server.stop();
        OnlineClassActivity failed = Robolectric.buildActivity(OnlineClassActivity.class).setup().get();
        TestServer.waitFor(() -> failed.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        assertEquals("Error Occured. Please Contact System Administration.",
                ((TextView) failed.findViewById(R.id.errorViewNoItemTitleTv)).getText().toString());
    }
}
