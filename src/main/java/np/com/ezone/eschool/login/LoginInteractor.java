/*
 * Contract for signing in: validate fields, report loading and per-field errors, and return the
 * access token or a service error.
 */
package np.com.ezone.eschool.login;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.AccessToken;

public interface LoginInteractor {

    interface LoginListener extends ServiceErrorListener {
        void showLoading(int message);

        void hideLoading();

        void onUsernameError(CharSequence message);

        void onPasswordError(CharSequence message);

        void onCompanyCodeError(CharSequence message);

        void onSuccess(AccessToken accessToken);
    }

    void login(String companyCode, String userName, String password, String authUrl, String resourceUrl, LoginListener listener);
}
