package np.com.ezone.eschool;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import np.com.ezone.eschool.dashboard.MainActivity;
import np.com.ezone.eschool.login.LoginActivity;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.stub.SchoolServer;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

// the stub server for a test, with the app pointed at it
public class TestServer {

    public static SchoolServer start(String json) throws IOException {
        SchoolServer server = new SchoolServer(new JsonParser().parse(json).getAsJsonObject()).start();
        ConfigUrl.AUTH_URL = server.authUrl();
        ConfigUrl.RESOURCE_URL = server.resourceUrl();
        return server;
    }

    public static SchoolServer startSample() throws IOException {
        SchoolServer server = SchoolServer.fromFile("stubs/data.json").start();
        ConfigUrl.AUTH_URL = server.authUrl();
        ConfigUrl.RESOURCE_URL = server.resourceUrl();
        return server;
    }

    // a token from the server, made the current account as the login does
    public static AccessToken signIn(String companyCode, String userName, String password) throws IOException {
        AccessToken token = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance())
                .getAccessToken(companyCode, "password", userName, password, "eSchool", ConfigUrl.AUTH_URL).execute().body();
        token.setServiceUrl(ConfigUrl.RESOURCE_URL);
        new EschoolSharedPreferenceManager().setCurrentAccessToken(token);
        return token;
    }

    // the current account's token refused from now on, as an expired one is
    public static void expireToken() {
        AccessToken token = new EschoolSharedPreferenceManager().getCurrentAccessToken();
        token.setAccessToken("expired");
        new EschoolSharedPreferenceManager().setCurrentAccessToken(token);
    }

    // runs the main looper until the condition holds
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private static android.app.Dialog lastDialog;

    // picks the entry with that text in a form's spinner, once the spinner has it
    public static void choose(View form, int spinner, String text) throws Exception {
        AppCompatSpinner view = (AppCompatSpinner) form.findViewById(spinner);
        waitFor(() -> {
            for (int i = 0; i < view.getCount(); i++)
                if (((TextValue) view.getItemAtPosition(i)).getText().equals(text)) {
                    view.setSelection(i, false);
                    return true;
                }
            return false;
        });
        waitFor(() -> true);
    }

    // the shown fragment of that type
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown())
                return type.cast(fragment);
        throw new AssertionError("no " + type.getSimpleName());
    }

    // the message of the next dialog that shows
    public static String dialogMessage() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != lastDialog
                && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        lastDialog = ShadowDialog.getLatestDialog();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    // a file picked in the system's chooser, handed back as the picker's result
    public static Intent pickedFile(String name, String content) throws IOException {
        File file = new File(App.getInstance().getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return new Intent().setData(Uri.fromFile(file));
    }

    // the rows of a list screen, once it has loaded
    public static List<String> list(Activity activity) throws Exception {
        waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return texts(activity.findViewById(R.id.generalRv));
    }

    // taps the row of a list screen
    public static void tapRow(Activity activity, int row) {
        ((ViewGroup) activity.findViewById(R.id.generalRv)).getChildAt(row).findViewById(R.id.itemCardView).performClick();
    }

    // the texts shown under a view, in order
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }

    // the activity that the given one starts next, once it has started it
    public static Intent nextStarted(Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    // signs in through the login screen, as a user does, and opens the dashboard it starts
    public static MainActivity signInThroughLogin(String companyCode, String userName, String password) throws Exception {
        Intent intent = new Intent(App.getInstance(), LoginActivity.class).putExtra(LoginActivity.ADD_ACCOUNT, true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.companyCodeEt)).setText(companyCode);
        ((EditText) login.findViewById(R.id.userNameEt)).setText(userName);
        ((EditText) login.findViewById(R.id.passwordEt)).setText(password);
        login.findViewById(R.id.loginBtn).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup().get();
    }
}
