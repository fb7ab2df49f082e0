/*
 * Bundles a device ID, a token, a user ID, an API product ID and a company code, all set once in
 * the constructor and exposed only through getters, since the class has no setters.
 */
package np.com.ezone.eschool.model;

public class FcmToken {

    private String DeviceID;
    private String FCMToken;
    private int UserID;
    private int ApiProductID;
    private String CompanyCode;

    public FcmToken(String deviceID, String FCMToken, int userID, int apiProductID, String companyCode) {
        DeviceID = deviceID;
        // "this." is required because the parameter FCMToken shadows the field of the same name.
        this.FCMToken = FCMToken;
        UserID = userID;
        ApiProductID = apiProductID;
        CompanyCode = companyCode;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getFCMToken() {
        return FCMToken;
    }

    public int getUserID() {
        return UserID;
    }

    public int getApiProductID() {
        return ApiProductID;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }
}
