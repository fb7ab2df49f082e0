/*
 * Sign-in screen. If a token is already stored and the intent does not ask to add an account, it
 * opens the main screen at once and closes. Otherwise a tap on login sends the three fields to a
 * new LoginInteractorImpl, with this activity as the listener. On success the token is saved in
 * shared preferences, and the main screen starts in a fresh task.
 */
package np.com.ezone.eschool.login;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import np.com.ezone.eschool.ConfigUrl;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.dashboard.MainActivity;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

public class LoginActivity extends AppCompatActivity implements LoginInteractor.LoginListener {

    /**
     * An intent extra that, when true, shows the login form even though a token is already stored,
     * so another account can be signed in.
     */
    public static final String ADD_ACCOUNT = "ADD_ACCOUNT";
    private EditText companyCodeEt, userNameEt, passwordEt;
    private ProgressDialog progressDialog;
    private EschoolSharedPreferenceManager sharedPreferenceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        // The layout is never inflated on this path, which is why it returns before
        // setContentView.
        if (sharedPreferenceManager.getCurrentAccessToken() != null && !getIntent().getBooleanExtra(ADD_ACCOUNT, false)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        companyCodeEt = (EditText) findViewById(R.id.companyCodeEt);
        userNameEt = (EditText) findViewById(R.id.userNameEt);
        passwordEt = (EditText) findViewById(R.id.passwordEt);
        Button loginBtn = (Button) findViewById(R.id.loginBtn);
        loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Company code and user name are trimmed, but the password is sent as typed, so
                // spaces inside it are kept.
                new LoginInteractorImpl().login(companyCodeEt.getText().toString().trim(), userNameEt.getText().toString().trim(),
                        passwordEt.getText().toString(), ConfigUrl.AUTH_URL, ConfigUrl.RESOURCE_URL, LoginActivity.this);
            }
        });
    }

    @Override
    public void showLoading(int message) {
        // A new non-cancelable dialog is made on every call and saved in the field, so hideLoading
        // dismisses the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(message));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // The null check covers hideLoading running before any dialog was shown.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onUsernameError(CharSequence message) {
        userNameEt.setError(message);
    }

    @Override
    public void onPasswordError(CharSequence message) {
        passwordEt.setError(message);
    }

    @Override
    public void onCompanyCodeError(CharSequence message) {
        companyCodeEt.setError(message);
    }

    @Override
    public void onSuccess(AccessToken accessToken) {
        // The token and its unique ID are saved before MAIN starts, since the next screens read
        // the current token from shared preferences.
        sharedPreferenceManager.setCurrentAccessToken(accessToken);
        sharedPreferenceManager.setUniqueId(accessToken.getUniqueId());
        Intent intent = new Intent(this, MainActivity.class);
        // Together these flags start MainActivity in a new task and clear activities above it;
        // finish then removes the login screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void serviceError(String title, String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The OK button only closes the dialog.
        dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        dialog.create().show();
    }
}
