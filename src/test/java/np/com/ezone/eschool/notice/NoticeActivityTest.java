/*
 * Runs the list screens that show notices, awards, question papers, syllabus, exams and the
 * timetable against the sample data. The tests compare each list's texts row by row. Where a row
 * has a file, tapping it downloads the file into the app's files directory, and the test reads the
 * file back. The last test gives the server an empty award list and no syllabus data, and checks
 * the message for an empty list and the server error.
 */
package np.com.ezone.eschool.notice;

import android.content.DialogInterface;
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

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.award.AwardActivity;
import np.com.ezone.eschool.exam.ExamActivity;
import np.com.ezone.eschool.questionbank.QuestionActivity;
import np.com.ezone.eschool.stub.SchoolServer;
import np.com.ezone.eschool.syllabus.SyllabusActivity;
import np.com.ezone.eschool.timetable.TimeTableActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class NoticeActivityTest {
    /**
     * Assigned at the start of each test and stopped in tearDown.
     */
    private SchoolServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * A file can exist before it has been written, so the helper waits for it to exist and then
     * for a non-zero length, and only then reads it as UTF-8.
     */
    private String downloaded(android.app.Activity activity, String name) throws Exception {
        File file = new File(activity.getFilesDir(), name);
        TestServer.waitFor(file::exists);
        TestServer.waitFor(() -> file.length() > 0);
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    @Test
    public void noticesShowTheirStoryAndFile() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        // Each notice gives three texts: title, category and date.
        assertEquals(List.of("Winter vacation", "Holiday", "09 Dec 2026", "Parents meeting", "Meeting", "06 Dec 2026"), TestServer.list(notices));
        TestServer.tapRow(notices, 0);
        assertEquals("School remains closed from 1 to 15 Poush.", TestServer.dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Winter vacation: 1 to 15 Poush.", downloaded(notices, "winter-vacation.pdf"));
    }

    @Test
    public void awardsQuestionsAndSyllabusAreListedAndDownloaded() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        AwardActivity awards = Robolectric.buildActivity(AwardActivity.class).setup().get();
        // The second text joins two values with a newline, so it is compared as one string.
        assertEquals(List.of("Best Speaker", "Extra-curricular\nInter-school debate", "Grade 8, Grade 8 A", "20 Nov 2026"), TestServer.list(awards));

        QuestionActivity questions = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        assertEquals(List.of("Science", "Board Exam 2082/Annual", "Sita Karki", "01 Oct 2026"), TestServer.list(questions));
        // For question papers and syllabus a tap starts the download at once, with no dialog in
        // between.
        TestServer.tapRow(questions, 0);
        assertEquals("Science question paper 2082", downloaded(questions, "science-2082.pdf"));

        SyllabusActivity syllabus = Robolectric.buildActivity(SyllabusActivity.class).setup().get();
        assertEquals(List.of("Mathematics", "MTH8", "Sita Karki", "15 Apr 2026"), TestServer.list(syllabus));
        TestServer.tapRow(syllabus, 0);
        assertEquals("Mathematics syllabus, Grade 8", downloaded(syllabus, "maths-grade8.pdf"));
    }

    @Test
    public void examScheduleAndTimetableAreGrouped() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        ExamActivity exams = Robolectric.buildActivity(ExamActivity.class).setup().get();
        // Exam rows follow a heading text, and each subject repeats the exam name with both the
        // exam's own date and the converted date.
        assertEquals(List.of("First Terminal Exam 2083", "Mathematics (MTH8)", "First Terminal Exam 2083", "2083-09-01", "16 Dec 2026",
                "Science (SCI8)", "First Terminal Exam 2083", "2083-09-02", "17 Dec 2026"), TestServer.list(exams));
        TimeTableActivity timetable = Robolectric.buildActivity(TimeTableActivity.class).setup().get();
        // Days show as headings, each followed by the periods on that day as subject, teacher,
        // period and time range.
        assertEquals(List.of("Sunday", "Mathematics", "Sita Karki", "1st", "10:00 - 10:45", "Science", "Sita Karki", "2nd", "10:45 - 11:30",
                "Monday", "English", "Ram Prasad Joshi", "1st", "10:00 - 10:45"), TestServer.list(timetable));
    }

    @Test
    public void emptyListAndServerError() throws Exception {
        // There is an empty award collection and no syllabus collection, so awards shows the empty
        // message and syllabus shows a 404.
        server = TestServer.start("{users:[{_CompanyCode:'DEMO',UserName:'u',_Password:'p',UserID:7,GroupType:'Student'}],records:{awards:[]}}");
        TestServer.signInThroughLogin("DEMO", "u", "p");
        AwardActivity awards = Robolectric.buildActivity(AwardActivity.class).setup().get();
        // The list it returns is thrown away; the checks that follow read the error views instead.
        TestServer.list(awards);
        assertEquals("No items found", ((TextView) awards.findViewById(R.id.errorViewNoItemTitleTv)).getText().toString());
        SyllabusActivity syllabus = Robolectric.buildActivity(SyllabusActivity.class).setup().get();
        TestServer.list(syllabus);
        assertEquals(View.VISIBLE, syllabus.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("Server Error: 404 Not Found", ((TextView) syllabus.findViewById(R.id.errorViewNoItemTitleTv)).getText().toString());
    }
}
