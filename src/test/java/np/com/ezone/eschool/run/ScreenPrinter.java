/*
 * Builds the activity the package manager gives as the launcher, idles the main looper for a
 * while, and prints every visible text in its window and in any open dialog. When the
 * eschool.login property holds a company code, user name and password separated by newlines, it
 * fills the login form, waits up to about five seconds for the next screen, and prints that screen
 * too. A screen that finishes and starts another at once is followed to the screen it forwards to.
 */
package np.com.ezone.eschool.run;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import np.com.ezone.eschool.R;

import static org.robolectric.Shadows.shadowOf;

// the launcher activity as a device starts it, and what it shows; run by StartApp, not a test
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h4000dp")
public class ScreenPrinter {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = show(launch);
        String login = System.getProperty("eschool.login");
        if (login == null)
            return;
        // The split needs at least three lines, and it takes them in the order company, user,
        // password.
        String[] fields = login.split("\n");
        ((EditText) activity.findViewById(R.id.companyCodeEt)).setText(fields[0]);
        ((EditText) activity.findViewById(R.id.userNameEt)).setText(fields[1]);
        ((EditText) activity.findViewById(R.id.passwordEt)).setText(fields[2]);
        activity.findViewById(R.id.loginBtn).performClick();
        Intent next = null;
        // The loop runs at most 500 times with a 10 ms pause, which is about five seconds; each
        // pass runs the queued main-thread work before it checks for a started activity.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        if (next == null) {
            System.out.println("Not signed in.");
            return;
        }
        show(next);
    }

    private Activity show(Intent intent) throws Exception {
        // The class comes from the intent's component, so any activity the app starts can be
        // shown.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // The main looper is idled about one second in total, so that loads started in setup can
        // fill the screen before it is printed.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity activity = controller.get();
        Intent forwarded = shadowOf(activity).getNextStartedActivity();
        // Following the forward is what takes a login screen that skips itself on to the
        // dashboard; a screen that finishes and starts nothing is printed as it is.
        if (activity.isFinishing() && forwarded != null)
            return show(forwarded);
        System.out.println("== " + type.getSimpleName() + " ==");
        print(activity.getWindow().getDecorView(), "");
        dialogs();
        return activity;
    }

    private void dialogs() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("-- dialog --");
            print(dialog.getWindow().getDecorView(), "");
        }
    }

    private void print(View view, String indent) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            // An empty field prints its hint in square brackets, and a field error is added in
            // angle brackets; a TextView with no text and no hint prints nothing.
            if (shown.isEmpty() && text.getHint() != null)
                shown = "[" + text.getHint() + "]";
            if (text.getError() != null)
                shown += "  <" + text.getError() + ">";
            if (!shown.isEmpty())
                System.out.println(indent + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                print(group.getChildAt(i), indent + (view instanceof android.support.v7.widget.CardView ? "  " : ""));
        }
    }
}
