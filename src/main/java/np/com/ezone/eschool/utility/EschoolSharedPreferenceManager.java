package np.com.ezone.eschool.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.model.AccessToken;

public class EschoolSharedPreferenceManager {
    private static final String PREFERENCES = "eschoolPreferences";
    private static final String CURRENT_ACCESS_TOKEN = "currentAccessToken";
    private static final String UNIQUE_ID = "uniqueId";

    private SharedPreferences preferences;

    public EschoolSharedPreferenceManager() {
        Context context = App.getInstance();
        preferences = new ObscuredSharedPreferences(context, context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    public AccessToken getCurrentAccessToken() {
        String json = preferences.getString(CURRENT_ACCESS_TOKEN, null);
        return json == null ? null : new Gson().fromJson(json, AccessToken.class);
    }

    public void setCurrentAccessToken(AccessToken accessToken) {
        preferences.edit().putString(CURRENT_ACCESS_TOKEN, new Gson().toJson(accessToken)).apply();
    }

    public String getUniqueId() {
        return preferences.getString(UNIQUE_ID, null);
    }

    public void setUniqueId(String uniqueId) {
        preferences.edit().putString(UNIQUE_ID, uniqueId).apply();
    }
}
