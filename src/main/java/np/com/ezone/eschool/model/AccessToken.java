/*
 * Holds one signed-in account's token and profile data as Gson fills it from a JSON response, plus
 * connection details such as serviceUrl, authUrl, companyCode and password. Those details carry no
 * annotation, so under Gson's default naming they bind to keys that match their field names. Other
 * code reads the object back through plain getters: ServiceGenerator sends getAccessToken as a
 * Bearer Authorization header on each request, and RestApi logs getUserName. Every field has a
 * matching setter, so a stored token can also be built or changed in code.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class AccessToken {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * Boxed, so a response without expires_in leaves it null rather than 0, and a caller that
     * unboxes it to int must check for null first.
     */
    @SerializedName("expires_in")
    private Integer expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("clientId")
    private String clientId;
    @SerializedName("profile")
    private String profile;
    /**
     * These keys start with a dot, so only SerializedName can bind them to fields. Both values
     * stay as raw strings and are never parsed into times here.
     */
    @SerializedName(".issued")
    private String issued;
    @SerializedName(".expires")
    private String expires;
    /**
     * No annotation, so Gson reads and writes this field under the key uniqueId. The same holds
     * for serviceUrl, authUrl, companyCode and password below.
     */
    private String uniqueId;
    /**
     * Starts at -1 because Gson builds the object through its no-argument constructor, which runs
     * this initializer. A response with no UserID therefore keeps -1, so callers can tell it apart
     * from a real id of 0. roleID and groupID follow the same rule.
     */
    @SerializedName("UserID")
    private int userID = -1;
    @SerializedName("RoleID")
    private int roleID = -1;
    @SerializedName("RoleName")
    private String roleName;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("GroupType")
    private String groupType;
    @SerializedName("GroupID")
    private int groupID = -1;
    @SerializedName("CompanyName")
    private String companyName;
    @SerializedName("Scopes")
    private String scopes;
    private String serviceUrl;
    private String authUrl;
    private String companyCode;
    private String password;
    @SerializedName("merchant_key")
    private String merchantKey;
    @SerializedName("merchant_secret")
    private String merchantSecret;
    @SerializedName("khalti_public_key")
    private String khaltiPublicKey;

    /**
     * ServiceGenerator reads this value on every request and sends it as Bearer followed by the
     * token. While it is null, the request goes out with no Authorization header.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getIssued() {
        return issued;
    }

    public void setIssued(String issued) {
        this.issued = issued;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public int getRoleID() {
        return roleID;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * RestApi.execute logs this name, or the words no account when no token is stored.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public int getGroupID() {
        return groupID;
    }

    public void setGroupID(int groupID) {
        this.groupID = groupID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getScopes() {
        return scopes;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public String getMerchantSecret() {
        return merchantSecret;
    }

    public void setMerchantSecret(String merchantSecret) {
        this.merchantSecret = merchantSecret;
    }

    public String getKhaltiPublicKey() {
        return khaltiPublicKey;
    }

    public void setKhaltiPublicKey(String khaltiPublicKey) {
        this.khaltiPublicKey = khaltiPublicKey;
    }
}
