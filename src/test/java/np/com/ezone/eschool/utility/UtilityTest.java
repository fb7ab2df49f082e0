/*
 * Checks, under Robolectric so that an Android Context is at hand, the date conversions between
 * picker, server and display forms, and that a stored password decrypts back to itself while its
 * stored form hides the plain text.
 */
package np.com.ezone.eschool.utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void pickerDatesBecomeServerDates() {
        assertEquals("2024-03-05", Utility.convertDateToUploadableFormat("05-03-2024"));
        assertEquals("2024-03-05", Utility.convertMMddyyyyToUploadableFormat("03-05-2024"));
        // Single-digit month and day are accepted too, and come out padded to two digits.
        assertEquals("2024-03-05", Utility.convertMMddyyyyToUploadableFormat("3-5-2024"));
        // Empty input gives an empty string rather than null or an exception.
        assertEquals("", Utility.convertDateToUploadableFormat(""));
        assertEquals("", Utility.convertMMddyyyyToUploadableFormat(""));
    }

    @Test
    public void reportDatesDropWhenEmpty() {
        assertEquals("05-03-2024", Utility.convertDateToddMMyyyy(Utility.convertMMddyyyyToUploadableFormat("03-05-2024")));
        // An empty picker date, once converted for the server, shows as null rather than as an
        // empty string.
        assertNull(Utility.convertDateToddMMyyyy(Utility.convertMMddyyyyToUploadableFormat("")));
        assertNull(Utility.convertDateToddMMyyyy(null));
    }

    @Test
    public void serverDatesAreShown() {
        assertEquals("05 Mar 2024", Utility.convertDate("2024-03-05T10:30:00"));
        assertEquals("", Utility.convertDate(null));
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 3);
        String inThreeDays = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(calendar.getTime());
        assertEquals("in 3 days", Utility.convertDateToCountableFormat(RuntimeEnvironment.getApplication(), inThreeDays));
        // Moving back five days from three ahead lands two days in the past; that date is written
        // without a time, so the date-only form is checked too.
        calendar.add(Calendar.DAY_OF_MONTH, -5);
        String twoDaysAgo = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
        assertEquals("2 days ago", Utility.convertDateToCountableFormat(RuntimeEnvironment.getApplication(), twoDaysAgo));
    }

    @Test
    public void storedPasswordDecrypts() {
        String stored = Utility.getEncryptedPassword("s3cret");
        assertEquals("s3cret", Utility.getDecryptedPassword(stored));
        assertEquals(false, stored.contains("s3cret"));
    }
}
