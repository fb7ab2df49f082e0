/*
 * Checks the login screen against the sample school data. It covers a refused password, which
 * shows a dialog and stores no token. It covers blank fields, which get an error on the field and
 * open no dialog. It also checks that an account already signed in is forwarded straight to the
 * dashboard.
 */
package np.com.ezone.eschool.login;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.SampleSchoolTest;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.dashboard.MainActivity;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends SampleSchoolTest {
    /**
     * Each call builds a new LoginActivity, fills all three fields and presses login, so several
     * calls in one test use separate screens.
     */
    private LoginActivity fill(String companyCode, String userName, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.companyCodeEt)).setText(companyCode);
        ((EditText) login.findViewById(R.id.userNameEt)).setText(userName);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    @Test
    public void wrongPasswordIsRefusedAndShown() throws Exception {
        LoginActivity login = fill("DEMO", "sita", "wrong");
        // The refusal arrives from the server, so the test waits for the dialog before reading its
        // message.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The user name or password is incorrect.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A refused login must neither open the next screen nor save an access token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(new EschoolSharedPreferenceManager().getCurrentAccessToken());
    }

    @Test
    public void emptyFieldGetsItsErrorAndNoRequest() {
        LoginActivity login = fill("DEMO", "", "sita123");
        assertEquals("Enter the user name", ((EditText) login.findViewById(R.id.userNameEt)).getError().toString());
        // No wait is needed because the check on empty fields runs on the click itself; a null
        // latest dialog shows that no request got as far as a reply.
        assertNull(ShadowDialog.getLatestDialog());
        login = fill("", "sita", "sita123");
        // With the company code blank as well as other fields filled, the company-code field
        // carries the error.
        assertEquals("Enter the company code", ((EditText) login.findViewById(R.id.companyCodeEt)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void signedInAccountSkipsTheLogin() throws Exception {
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        // The launcher is built after a real sign-in, so it should start MainActivity at once and
        // finish itself.
        LoginActivity launcher = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
