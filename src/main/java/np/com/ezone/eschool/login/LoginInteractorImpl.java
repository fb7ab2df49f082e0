/*
 * Validates the login fields, requests an access token with the password grant, and fills the
 * token in with the sign-in details. It stores the token in the local database before calling back
 * the listener. Loading is shown only after all three fields pass. Both network callbacks hide it
 * before reporting.
 */
package np.com.ezone.eschool.login;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginInteractorImpl implements LoginInteractor {

    /**
     * Sent as an extra field of every token request.
     */
    private static final String PRODUCT_NAME = "eSchool";
    private ApiServiceInterface service;

    public LoginInteractorImpl() {
        this.service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());
    }

    @Override
    public void login(final String companyCode, final String userName, final String password, final String authUrl,
                      final String resourceUrl, final LoginListener listener) {
        // Checks run in the order company code, user name, password. The first empty one is the
        // only error reported, and no request is made.
        if (TextUtils.isEmpty(companyCode)) {
            listener.onCompanyCodeError(App.getInstance().getString(R.string.error_company_code));
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            listener.onUsernameError(App.getInstance().getString(R.string.error_user_name));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            listener.onPasswordError(App.getInstance().getString(R.string.error_password));
            return;
        }
        listener.showLoading(R.string.signing_in);
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getAccessToken(companyCode, "password", userName, password, PRODUCT_NAME, authUrl).enqueue(new Callback<AccessToken>() {
                    @Override
                    public void onResponse(@NonNull Call<AccessToken> call, @NonNull Response<AccessToken> response) {
                        listener.hideLoading();
                        AccessToken token = response.body();
                        // A success status with a null body is also treated as a login failure.
                        if (!response.isSuccessful() || token == null) {
                            listener.serviceError(App.getInstance().getString(R.string.login_failed), errorDescription(response));
                            return;
                        }
                        token.setCompanyCode(companyCode);
                        token.setUserName(userName);
                        // Only the value from Utility.getEncryptedPassword is put on the token,
                        // not the password as typed.
                        token.setPassword(Utility.getEncryptedPassword(password));
                        token.setAuthUrl(authUrl);
                        token.setServiceUrl(resourceUrl);
                        // The ID is lowercased after joining, so company "ABC" and user "John"
                        // give "abc_john". The same account typed in different case maps to one
                        // ID.
                        token.setUniqueId((companyCode + "_" + userName).toLowerCase());
                        // The database is opened, written and closed within this callback, before
                        // onSuccess hands the token back.
                        EschoolDatabase database = new EschoolDatabase(App.getInstance());
                        database.open();
                        database.insertAccessToken(token);
                        database.close();
                        listener.onSuccess(token);
                    }

                    @Override
                    public void onFailure(@NonNull Call<AccessToken> call, @NonNull Throwable t) {
                        listener.hideLoading();
                        listener.serviceError(App.getInstance().getString(R.string.login_failed), App.getInstance().getString(R.string.msg_no_connection));
                    }
                });
            }
        });
    }

    // the OAuth error's description, or the status line
    private String errorDescription(Response<AccessToken> response) {
        try {
            // Any exception falls back to the status line: a null error body, a body that is not
            // JSON, or a missing error_description key. For example, a 400 Bad Request without
            // JSON gives "400 Bad Request".
            JsonObject error = new Gson().fromJson(response.errorBody().string(), JsonObject.class);
            return error.get("error_description").getAsString();
        } catch (Exception e) {
            LogManager.warning(e.getMessage());
            return response.code() + " " + response.message();
        }
    }
}
