/*
 * Robolectric tests for comments: a student reads only their own comments, kept for offline use,
 * while a teacher sees all comments, filters them, and posts and edits them. post fills the add
 * form in a fixed order: program semester, student, comment type, text, then the post button. It
 * returns the activity so the caller can check the dialog and the form. The "comments" records
 * start at two, and that count shows whether a post was stored.
 */
package np.com.ezone.eschool.commenttab;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class CommentActivityTest extends SampleSchoolTest {
    private CommentAddActivity post(Intent intent, String comment) throws Exception {
        CommentAddActivity add = Robolectric.buildActivity(CommentAddActivity.class, intent).setup().get();
        View form = add.getWindow().getDecorView();
        TestServer.choose(form, R.id.programSemesterSpinner, "Grade 8");
        TestServer.choose(form, R.id.studentSpinner, "Ram Sharma");
        TestServer.choose(form, R.id.commentTypeSpinner, "Homework");
        ((EditText) add.findViewById(R.id.commentEt)).setText(comment);
        add.findViewById(R.id.commentPostBtn).performClick();
        return add;
    }

    @Test
    public void studentReadsOwnCommentsEvenOffline() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // The student sees no filter layout.
        assertEquals(View.GONE, comments.findViewById(R.id.commentFilterLayout).getVisibility());
        assertEquals(List.of("Very attentive in class", "Behaviour", "By Sita Karki, 03 Dec 2026"), TestServer.list(comments));
        TestServer.tapRow(comments, 0);
        CommentDetailActivity detail = Robolectric.buildActivity(CommentDetailActivity.class, shadowOf(comments).getNextStartedActivity()).setup().get();
        assertTrue(TestServer.texts(detail.getWindow().getDecorView()).containsAll(List.of("Very attentive in class", "By Sita Karki",
                "03 Dec 2026", "Comment type", "Behaviour", "Program/Semester", "Grade 8")));

        // The second screen loads with the server stopped, so the comment can only come from what
        // the first load kept.
        server.stop();
        CommentActivity offline = Robolectric.buildActivity(CommentActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.list(offline).contains("Very attentive in class"));
    }

    @Test
    public void teacherFiltersByStudent() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        // "Edit" follows only the comment written by Sita Karki, the signed-in teacher, and not
        // the one by the other teacher.
        assertEquals(List.of("Very attentive in class", "Ram Sharma", "By Sita Karki, 03 Dec 2026", "Edit",
                "Homework often late", "Gita Rai", "By Ram Prasad Joshi, 02 Dec 2026"), TestServer.list(comments));
        View filter = comments.findViewById(R.id.commentFilterLayout);
        TestServer.choose(filter, R.id.programSemesterSpinner, "Grade 8");
        TestServer.choose(filter, R.id.studentSpinner, "Gita Rai");
        comments.findViewById(R.id.commentFilterBtn).performClick();
        // Filtering by Gita Rai leaves one comment, shown as three texts: comment, student, author
        // line.
        TestServer.waitFor(() -> TestServer.list(comments).size() == 3);
        assertEquals("Homework often late", TestServer.list(comments).get(0));
    }

    @Test
    public void teacherAddsAndEditsACommentTheStudentSees() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        CommentAddActivity add = post(new Intent(), "Completed all homework");
        assertEquals("Comment Posted Successfully", TestServer.dialogMessage());
        // After a successful post, the comment box is cleared.
        assertEquals("", ((EditText) add.findViewById(R.id.commentEt)).getText().toString());

        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.list(comments).contains("Completed all homework"));
        // Texts 0–3 are the first comment with its Edit, and 4–6 the second, so 7 and 8 are the
        // new comment's text and student.
        assertEquals(List.of("Completed all homework", "Ram Sharma"), TestServer.list(comments).subList(7, 9));
        RecyclerView rows = (RecyclerView) comments.findViewById(R.id.generalRv);
        // Row 2's right text, its Edit label, must start CommentAddActivity loaded with that
        // comment.
        rows.getChildAt(2).findViewById(R.id.itemInfoRightTv).performClick();
        Intent edit = shadowOf(comments).getNextStartedActivity();
        assertEquals(CommentAddActivity.class.getName(), edit.getComponent().getClassName());
        CommentAddActivity editor = Robolectric.buildActivity(CommentAddActivity.class, edit).setup().get();
        assertEquals("Completed all homework", ((EditText) editor.findViewById(R.id.commentEt)).getText().toString());
        AppCompatSpinner student = (AppCompatSpinner) editor.findViewById(R.id.studentSpinner);
        // The text is changed only after the editor has selected the student with value 5001.
        TestServer.waitFor(() -> ((TextValue) student.getSelectedItem()).getValue() == 5001);
        ((EditText) editor.findViewById(R.id.commentEt)).setText("Completed all homework on time");
        editor.findViewById(R.id.commentPostBtn).performClick();
        assertEquals("Comment Updated Successfully", TestServer.dialogMessage());
        // The count stays at 3, so the update changed the posted record instead of adding one.
        assertEquals(3, server.records("comments").size());

        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        CommentActivity ram = Robolectric.buildActivity(CommentActivity.class).setup().get();
        TestServer.waitFor(() -> TestServer.list(ram).contains("Completed all homework on time"));
        // The expected date is today, formatted through Utility.convertDate. Texts 3–5 are the
        // second entry, after the older comment's three texts.
        String today = Utility.convertDate(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        assertEquals(List.of("Completed all homework on time", "Homework", "By Sita Karki, " + today), TestServer.list(ram).subList(3, 6));
    }

    @Test
    public void missingChoiceOrTextIsRefused() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        // An empty form is refused at the program semester, and a text of one space is refused
        // with "Please enter detail"; neither adds a record.
        Robolectric.buildActivity(CommentAddActivity.class).setup().get().findViewById(R.id.commentPostBtn).performClick();
        assertEquals("Select Program Semester", TestServer.dialogMessage());
        post(new Intent(), " ");
        assertEquals("Please enter detail", TestServer.dialogMessage());
        assertEquals(2, server.records("comments").size());
    }

    @Test
    public void failedPostShowsItsMessage() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        CommentAddActivity add = Robolectric.buildActivity(CommentAddActivity.class).setup().get();
        TestServer.choose(add.getWindow().getDecorView(), R.id.programSemesterSpinner, "Grade 8");
        TestServer.choose(add.getWindow().getDecorView(), R.id.studentSpinner, "Gita Rai");
        TestServer.choose(add.getWindow().getDecorView(), R.id.commentTypeSpinner, "Behaviour");
        // The token expires after the choices are made, so only the post fails, with the server's
        // "401 Unauthorized", and nothing is stored; the later spinner change then fails to load
        // and shows "Server Error".
        TestServer.expireToken();
        ((EditText) add.findViewById(R.id.commentEt)).setText("Late again");
        add.findViewById(R.id.commentPostBtn).performClick();
        assertEquals("401 Unauthorized", TestServer.dialogMessage());
        assertEquals(2, server.records("comments").size());
        TestServer.choose(add.getWindow().getDecorView(), R.id.programSemesterSpinner, "Grade 9");
        assertEquals("Server Error", TestServer.dialogMessage());
    }
}
