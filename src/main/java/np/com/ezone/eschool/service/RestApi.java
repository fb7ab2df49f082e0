/*
 * Runs a callback's invoke after logging which stored account the call is for.
 */
package np.com.ezone.eschool.service;

import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;

public class RestApi {

    // runs the call of the callback for the signed-in account
    public static void execute(Callback2 callback) {
        AccessToken token = new EschoolSharedPreferenceManager().getCurrentAccessToken();
        LogManager.info("RestApi", "Call for " + (token == null ? "no account" : token.getUserName()));
        // invoke runs even when no token is stored, and it runs on the caller's thread, so the
        // callback itself must handle a missing account.
        callback.invoke();
    }
}
