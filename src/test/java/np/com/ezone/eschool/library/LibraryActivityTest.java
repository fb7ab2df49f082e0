/*
 * Drives the library screen under Robolectric against a stub school server, signing in through the
 * login screen first. Tab 0 is the search page and tabs 1 to 3 hold the issued, returned and lost
 * lists. The tests read the rows as the texts the views show, and they open the detail screen from
 * the intent the list starts. They cover an empty search, a search with no match, a new record on
 * the server, a stopped server, and a user who owns no records.
 */
package np.com.ezone.eschool.library;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.model.Library;
import np.com.ezone.eschool.stub.SchoolServer;
import np.com.ezone.eschool.utility.Utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class LibraryActivityTest {
    /**
     * Each test must assign this before tearDown runs, because tearDown stops it without a null
     * check.
     */
    private SchoolServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The sign-in has to come first so the activity starts as a signed-in user; setup() takes the
     * activity through create, start and resume.
     */
    private LibraryActivity open(String user, String password) throws Exception {
        TestServer.signInThroughLogin("DEMO", user, password);
        return Robolectric.buildActivity(LibraryActivity.class).setup().get();
    }

    /**
     * The position is an index into the fragment manager's list, so it depends on the order in
     * which the activity added its fragments.
     */
    private View tab(LibraryActivity library, int position) {
        List<Fragment> fragments = library.getSupportFragmentManager().getFragments();
        return fragments.get(position).getView();
    }

    @Test
    public void searchListsMatchingBooksAndEmptySearchSendsNothing() throws Exception {
        server = TestServer.startSample();
        LibraryActivity library = open("ram", "ram123");
        View search = tab(library, 0);
        search.findViewById(R.id.searchIvBtn).performClick();
        // The condition is already true, so this wait ends at its first check; the asserts then
        // show that a search with an empty keyword left the list empty and the progress bar
        // hidden.
        TestServer.waitFor(() -> true);
        assertEquals(0, ((android.support.v7.widget.RecyclerView) search.findViewById(R.id.generalRv)).getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.progressBar).getVisibility());

        ((EditText) search.findViewById(R.id.searchEt)).setText("hawking");
        search.findViewById(R.id.searchIvBtn).performClick();
        TestServer.waitFor(() -> TestServer.texts(search.findViewById(R.id.generalRv)).contains("A Brief History of Time"));
        // One book gives four texts: title, author, group with compartment and rack in brackets,
        // and a count of copies available out of the total.
        assertEquals(List.of("A Brief History of Time", "Stephen Hawking", "Science (C3-R1)", "2/3 available"),
                TestServer.texts(search.findViewById(R.id.generalRv)));

        // findViewById returns the first card in the tree, which is the single result row.
        search.findViewById(R.id.itemCardView).performClick();
        Intent detail = shadowOf(library).getNextStartedActivity();
        // The default is false, so an intent without the extra fails this check.
        assertTrue(detail.getBooleanExtra("FROM_SEARCH", false));
        LibraryDetailActivity book = Robolectric.buildActivity(LibraryDetailActivity.class, detail).setup().get();
        List<String> shown = TestServer.texts(book.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("A Brief History of Time", "By Stephen Hawking", "Publishers Bantam",
                "available", "2", "Group name", "Science", "Compartment", "C3", "Rack", "R1", "Edition", "10th")));
    }

    private void search(View search, String keyword) {
        ((EditText) search.findViewById(R.id.searchEt)).setText(keyword);
        search.findViewById(R.id.searchIvBtn).performClick();
    }

    @Test
    public void searchWithNoMatchOrAnErrorShowsNoStaleRows() throws Exception {
        server = TestServer.startSample();
        View search = tab(open("ram", "ram123"), 0);
        RecyclerView rows = (RecyclerView) search.findViewById(R.id.generalRv);
        View error = search.findViewById(R.id.errorLayout);
        search(search, "Brief History");
        // A keyword has to match first, so that the next search can show that a miss also clears
        // the old rows.
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        search(search, "Dune Messiah");
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
        search(search, "Brief History");
        TestServer.waitFor(() -> rows.getAdapter().getItemCount() == 1 && error.getVisibility() == View.GONE);
        // The record is added on the server while the app runs, and the keyword that follows
        // contains '#', so this checks that such a keyword still finds the new row.
        server.records("library/books/").add(new JsonParser().parse("{BookName:'C# in Depth',Author:'Jon Skeet'}"));
        search(search, "C#");
        TestServer.waitFor(() -> TestServer.texts(rows).contains("C# in Depth"));
        assertEquals(1, rows.getAdapter().getItemCount());
        // Once the server is down, the next search has to show the error view with no rows left
        // over from the hit before it.
        server.stop();
        search(search, "Brief History");
        TestServer.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    @Test
    public void tabsListTheUsersIssuedReturnedAndLostBooks() throws Exception {
        server = TestServer.startSample();
        LibraryActivity library = open("ram", "ram123");
        // Only tab 3 is awaited; the asserts on tabs 1 and 2 rely on their loads having finished
        // by the time the lost book shows.
        TestServer.waitFor(() -> TestServer.texts(tab(library, 3)).contains("Basic Mathematics Grade 8"));
        assertEquals(List.of("A Brief History of Time", "Stephen Hawking", "01 Dec 2026",
                Utility.convertDateToCountableFormat(library, "2026-12-20")), TestServer.texts(tab(library, 1)));
        assertEquals(List.of("Muna Madan", "Laxmi Prasad Devkota", "Returned 14 Oct 2026"), TestServer.texts(tab(library, 2)));
        assertEquals(List.of("Basic Mathematics Grade 8", "Hari Prasad Upadhyaya", "Lost on 20 Aug 2026", "Return 15 Aug 2026"),
                TestServer.texts(tab(library, 3)));

        tab(library, 1).findViewById(R.id.itemCardView).performClick();
        Intent detail = shadowOf(library).getNextStartedActivity();
        // The default is true here, so a missing extra fails; only rows opened from search carry
        // the extra set to true.
        assertFalse(detail.getBooleanExtra("FROM_SEARCH", true));
        LibraryDetailActivity book = Robolectric.buildActivity(LibraryDetailActivity.class, detail).setup().get();
        assertTrue(TestServer.texts(book.getWindow().getDecorView()).containsAll(List.of("Issued by", "Librarian Gita",
                "Issued date", "01 Dec 2026", "Return date", "20 Dec 2026", "ISBN", "978-0553380163")));
    }

    @Test
    public void anotherUserSeesNoneAndServerErrorShowsTheErrorView() throws Exception {
        // The only issued record belongs to user 8 while the signed-in user is 7, returned is
        // empty, and there is no lost collection at all. So tabs 1 and 2 show the empty message
        // and tab 3 shows the server error.
        server = TestServer.start("{users:[{_CompanyCode:'DEMO',UserName:'u',_Password:'p',UserID:7,GroupType:'Student',Scopes:'MENU_LIBRARY'}],"
                + "records:{'library/issued':[{BookName:'Kept',Authors:'A',_user:'8'}],'library/returned':[]}}");
        LibraryActivity library = open("u", "p");
        TestServer.waitFor(() -> TestServer.texts(tab(library, 3)).contains("Server Error"));
        assertEquals(List.of("No items found"), TestServer.texts(tab(library, 1)));
        assertEquals(List.of("No items found"), TestServer.texts(tab(library, 2)));
    }
}
