/*
 * Exercises EschoolDatabase on Robolectric's application context. Each test opens it, writes
 * through its insert methods, reads back through the matching getters and closes it. The tests
 * establish three things: a second account insert with the same unique id leaves one row, the JSON
 * cache is keyed by both user and URL, and per-user auth and service URLs round-trip.
 */
package np.com.ezone.eschool.database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import np.com.ezone.eschool.ConfigUrl;
import np.com.ezone.eschool.model.AccessToken;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EschoolDatabaseTest {

    @Test
    public void accountIsStoredAndReadBack() {
        AccessToken token = new AccessToken();
        token.setUniqueId("u1");
        token.setAccessToken("abc");
        token.setExpiresIn(3600);
        token.setUserID(12);
        token.setUserName("Ram");
        token.setGroupType("Student");
        token.setScopes("MENU_LIBRARY,MENU_NOTICE");
        token.setCompanyCode("SCH");
        token.setServiceUrl("http://elsewhere/api/");
        EschoolDatabase database = new EschoolDatabase(RuntimeEnvironment.getApplication());
        database.open();
        // The second insert reuses the same object and unique id with only the token changed. The
        // single-row assertion below therefore shows that a repeat insert replaces the row rather
        // than adding one.
        database.insertAccessToken(token);
        token.setAccessToken("def");
        database.insertAccessToken(token);
        List<AccessToken> tokens = database.getAllAccessToken();
        database.close();

        assertEquals(1, tokens.size());
        AccessToken stored = tokens.get(0);
        assertEquals("def", stored.getAccessToken());
        assertEquals(Integer.valueOf(3600), stored.getExpiresIn());
        assertEquals(12, stored.getUserID());
        // Expected in lowercase even though "Ram" was set on the token.
        assertEquals("ram", stored.getUserName());
        assertEquals("MENU_LIBRARY,MENU_NOTICE", stored.getScopes());
        // Expected to be the configured resource URL, not the service URL set on the token above.
        assertEquals(ConfigUrl.RESOURCE_URL, stored.getServiceUrl());
    }

    @Test
    public void offlineCacheKeepsLastListPerUserAndCall() {
        EschoolDatabase database = new EschoolDatabase(RuntimeEnvironment.getApplication());
        database.open();
        database.insertInToJsonData("u1", "http://x/api/assignments", "[1]");
        // A second write for the same user and URL should win, so the read below expects "[1,2]"
        // rather than "[1]". The u2 entry for the same URL stays separate.
        database.insertInToJsonData("u1", "http://x/api/assignments", "[1,2]");
        database.insertInToJsonData("u2", "http://x/api/assignments", "[3]");
        assertEquals("[1,2]", database.getCachedJsonData("u1", "http://x/api/assignments"));
        assertEquals("[3]", database.getCachedJsonData("u2", "http://x/api/assignments"));
        // A user and URL pair that was never cached reads back as an empty string rather than
        // null.
        assertEquals("", database.getCachedJsonData("u1", "http://x/api/lecturenotes"));
        database.close();
    }

    @Test
    public void urlsOfAUserAreStoredOnAFreshDatabase() {
        EschoolDatabase database = new EschoolDatabase(RuntimeEnvironment.getApplication());
        database.open();
        database.insertUrlDetail("u1", "http://school/token", "http://school/api/");
        assertEquals("http://school/token", database.getAuthUrl("u1"));
        assertEquals("http://school/api/", database.getServiceUrl("u1"));
        database.close();
    }
}
