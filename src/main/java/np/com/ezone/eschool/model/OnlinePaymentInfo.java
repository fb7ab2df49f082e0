/*
 * Holds three credentials that Gson reads from or writes to JSON, each under a snake_case key such
 * as access_token. The class only stores and returns them, with no checks for null or empty
 * values.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlinePaymentInfo {

    /**
     * Gson fills this from the access_token key by reflection, so the setters are not needed to
     * deserialize it.
     */
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("merchant_secret")
    private String merchantSecret;
    @Expose
    @SerializedName("merchant_key")
    private String merchantKey;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getMerchantSecret() {
        return merchantSecret;
    }

    public void setMerchantSecret(String merchantSecret) {
        this.merchantSecret = merchantSecret;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    @Override
    public String toString() {
        return "OnlinePaymentInfo{" +
                "accessToken='" + accessToken + '\'' +
                ", merchantSecret='" + merchantSecret + '\'' +
                ", merchantKey= '" + merchantKey + '\'' +
                '}';
    }
}
