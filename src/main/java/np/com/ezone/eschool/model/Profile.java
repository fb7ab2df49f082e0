/*
 * Describes a user profile: ids, role, names, group, product, company and a scopes string come
 * from JSON through Gson, while uniqueId and currentProfile are set only through their setters.
 * The Parcelable methods let a Profile be carried in an Intent or Bundle. writeToParcel writes all
 * twelve fields in a fixed order, and CREATOR reads them back in that same order, so both lists
 * must always be changed together.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile implements Parcelable {

    @Expose
    @SerializedName("UserID")
    private int userID;

    @Expose
    @SerializedName("RoleID")
    private int roleID;

    @Expose
    @SerializedName("RoleName")
    private String roleName;

    @Expose
    @SerializedName("UserName")
    private String userName;

    @Expose
    @SerializedName("FullName")
    private String fullName;

    @Expose
    @SerializedName("GroupType")
    private String groupType;

    @Expose
    @SerializedName("GroupID")
    private int groupID;

    @Expose
    @SerializedName("ProductID")
    private int productID;

    @Expose
    @SerializedName("CompanyName")
    private String companyName;

    @Expose
    @SerializedName("Scopes")
    private String scopes;

    private String uniqueId;

    private boolean currentProfile;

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

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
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

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public boolean isCurrentProfile() {
        return currentProfile;
    }

    public void setCurrentProfile(boolean currentProfile) {
        this.currentProfile = currentProfile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeValue boxes each primitive and tags it with its type, so readValue can rebuild an
        // Integer, String or Boolean without extra type data. A null String is written as null and
        // read back as null.
        parcel.writeValue(userID);
        parcel.writeValue(roleID);
        parcel.writeValue(roleName);
        parcel.writeValue(userName);
        parcel.writeValue(fullName);
        parcel.writeValue(groupType);
        parcel.writeValue(groupID);
        parcel.writeValue(productID);
        parcel.writeValue(companyName);
        parcel.writeValue(scopes);
        parcel.writeValue(uniqueId);
        parcel.writeValue(currentProfile);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Rebuilds a Profile by reading values in exactly the order writeToParcel wrote them. Reading
     * out of order would cast, for example, a String to int and throw ClassCastException.
     */
    public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
        public Profile createFromParcel(Parcel parcel) {
            Profile item = new Profile();
            // int.class and String.class report a null class loader, which readValue accepts for
            // these built-in boxed types. The (int) cast unboxes the Integer that writeValue
            // stored.
            item.userID = ((int) parcel.readValue((int.class.getClassLoader())));
            item.roleID = ((int) parcel.readValue((int.class.getClassLoader())));
            item.roleName = ((String) parcel.readValue((String.class.getClassLoader())));
            item.userName = ((String) parcel.readValue((String.class.getClassLoader())));
            item.fullName = ((String) parcel.readValue((String.class.getClassLoader())));
            item.groupType = ((String) parcel.readValue((String.class.getClassLoader())));
            item.groupID = ((int) parcel.readValue((int.class.getClassLoader())));
            item.productID = ((int) parcel.readValue((int.class.getClassLoader())));
            item.companyName = ((String) parcel.readValue((String.class.getClassLoader())));
            item.scopes = ((String) parcel.readValue((String.class.getClassLoader())));
            item.uniqueId = ((String) parcel.readValue((String.class.getClassLoader())));
            item.currentProfile = ((boolean) parcel.readValue((Boolean.class.getClassLoader())));
            return item;
        }

        // Lets the framework allocate Profile arrays when it unparcels arrays or lists, with every
        // slot starting as null.
        public Profile[] newArray(int size) {
            return (new Profile[size]);
        }
    };
}
