/*
 * Holds one account's sign-in details as plain fields with getters and setters and no JSON
 * annotations: a unique id, company code, user name, password, and auth and service URLs. Five of
 * these details also sit on AccessToken under the same names. The user name differs: it is
 * username here and userName there, so copying between the two classes must map that field by
 * hand.
 */
package np.com.ezone.eschool.model;

public class UserDetail {

    private String uniqueId;
    private String companyCode;
    private String username;
    private String password;
    private String authUrl;
    private String serviceUrl;

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }
}
