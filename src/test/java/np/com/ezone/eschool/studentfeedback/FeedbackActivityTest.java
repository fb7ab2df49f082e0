/*
 * Tests the feedback screen and the educational links with the sample school data. A student sends
 * feedback through the send form and then finds it in the report opened from the filter. An
 * employee picks a class, a student and a date to read that student's feedback. The link list is
 * searched, opened as a view intent, shown a toast when no app can open a link, and still listed
 * after the server stops.
 */
package np.com.ezone.eschool.studentfeedback;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.educationallink.EducationalLinkActivity;
import np.com.ezone.eschool.studentfeedback.filter.FeedbackFilterFragment;
import np.com.ezone.eschool.studentfeedback.list.FeedbackListActivity;
import np.com.ezone.eschool.studentfeedback.send.FeedbackSendFragment;
import np.com.ezone.eschool.utility.Utility;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class FeedbackActivityTest extends SampleSchoolTest {
    /**
     * The list counts as loaded once the progress bar is gone; the texts of every row then come
     * back in one flat list.
     */
    private List<String> list(android.app.Activity activity) throws Exception {
        TestServer.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return TestServer.texts(activity.findViewById(R.id.generalRv));
    }

    @Test
    public void studentSendsFeedbackAndFindsItInTheReport() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View form = TestServer.fragment(activity, FeedbackSendFragment.class).getView();
        ((EditText) form.findViewById(R.id.sendFeedbackDetailEt)).setText("More football");
        form.findViewById(R.id.sendFeedbackAddBtn).performClick();
        // Sending with the title empty sets an error on the title field.
        assertEquals("Please enter the title", ((EditText) form.findViewById(R.id.sendFeedbackTitleEt)).getError().toString());
        ((EditText) form.findViewById(R.id.sendFeedbackTitleEt)).setText("Sports");
        form.findViewById(R.id.sendFeedbackAddBtn).performClick();
        assertEquals("Feedback sent successfully", TestServer.dialogMessage());
        // After a successful send, the form is cleared.
        assertEquals("", ((EditText) form.findViewById(R.id.sendFeedbackTitleEt)).getText().toString());

        View filter = TestServer.fragment(activity, FeedbackFilterFragment.class).getView();
        filter.findViewById(R.id.feedbackFilterViewBtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, intent).setup().get();
        // The expected date comes from the filter's own date field, converted to the upload format
        // and then to the display format, so it matches whatever default date the filter shows.
        String today = Utility.convertDate(Utility.convertDateToUploadableFormat(((EditText) filter.findViewById(R.id.feedbackFilterDateEt)).getText().toString()));
        assertEquals(List.of("Sports", "More football", today, "Ram Sharma"), list(list));
    }

    @Test
    public void employeeSeesAStudentsFeedbackOfThatDay() throws Exception {
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        View filter = TestServer.fragment(activity, FeedbackFilterFragment.class).getView();
        TestServer.choose(filter, R.id.formTwoSpinner, "Grade 8");
        TestServer.choose(filter, R.id.formFourSpinner, "Gita Rai");
        ((EditText) filter.findViewById(R.id.feedbackFilterDateEt)).setText("09-12-2026");
        filter.findViewById(R.id.feedbackFilterViewBtn).performClick();
        FeedbackListActivity list = Robolectric.buildActivity(FeedbackListActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(List.of("Library hours", "Please open the library on Saturdays", "09 Dec 2026", "Gita Rai"), list(list));
    }

    @Test
    public void educationalLinksAreSearchedOpenedAndKeptOffline() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        // visible() is called as well as setup() before the options menu is read below.
        EducationalLinkActivity links = Robolectric.buildActivity(EducationalLinkActivity.class).setup().visible().get();
        TestServer.waitFor(() -> list(links).contains("NASA Kids Club"));
        assertEquals(List.of("Fractions explained", "https://www.khanacademy.org/math/arithmetic/fraction-arithmetic", "Sita Karki", "Video",
                "NASA Kids Club", "https://www.nasa.gov/kidsclub", "Sita Karki", "Website"), list(links));
        SearchView search = (SearchView) shadowOf(links).getOptionsMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("nasa", false);
        // A single matching link gives four texts, so size 4 means exactly one row.
        TestServer.waitFor(() -> list(links).size() == 4);
        assertEquals("NASA Kids Club", list(links).get(0));
        links.findViewById(R.id.itemCardView).performClick();
        Intent view = shadowOf(links).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.nasa.gov/kidsclub", view.getDataString());
        search.setQuery("chemistry", false);
        TestServer.waitFor(() -> list(links).isEmpty());
        search.setQuery("nasa", false);
        TestServer.waitFor(() -> list(links).size() == 4);
        // With this set, starting an activity that nothing can handle fails, and the screen has to
        // answer it with a toast.
        shadowOf(links.getApplication()).checkActivities(true);
        links.findViewById(R.id.itemCardView).performClick();
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());

        // The server stops before a new link screen opens, so the rows can only come from what the
        // app kept from the earlier load.
        server.stop();
        EducationalLinkActivity offline = Robolectric.buildActivity(EducationalLinkActivity.class).setup().get();
        TestServer.waitFor(() -> list(offline).contains("Fractions explained"));
    }
}
