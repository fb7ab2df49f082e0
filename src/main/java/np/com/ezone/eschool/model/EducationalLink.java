package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson-only model. It is not Parcelable, so it cannot be put into an Intent or Bundle as is.
 */
public class EducationalLink {

    /**
     * Integer rather than int, so a missing or null LinkID stays null. Check for null before
     * unboxing.
     */
    @Expose
    @SerializedName("LinkID")
    private Integer linkID;
    @Expose
    @SerializedName("LinkTitle")
    private String linkTitle;
    @Expose
    @SerializedName("LinkType")
    private String linkType;
    @Expose
    @SerializedName("Link")
    private String link;
    /**
     * Same as linkID: null when the server leaves the uploader id out.
     */
    @Expose
    @SerializedName("UploadedByEmpID")
    private Integer uploadedByEmpID;
    @Expose
    @SerializedName("LinkUploadedBYEmp")
    private String linkUploadedBYEmp;

    /**
     * @return The linkID
     */
    public Integer getLinkID() {
        return linkID;
    }

    /**
     * @param linkID The LinkID
     */
    public void setLinkID(Integer linkID) {
        this.linkID = linkID;
    }

    /**
     * @return The linkTitle
     */
    public String getLinkTitle() {
        return linkTitle;
    }

    /**
     * @param linkTitle The LinkTitle
     */
    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    /**
     * @return The linkType
     */
    public String getLinkType() {
        return linkType;
    }

    /**
     * @param linkType The LinkType
     */
    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    /**
     * @return The link
     */
    public String getLink() {
        return link;
    }

    /**
     * @param link The Link
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * @return The uploadedByEmpID
     */
    public Integer getUploadedByEmpID() {
        return uploadedByEmpID;
    }

    /**
     * @param uploadedByEmpID The UploadedByEmpID
     */
    public void setUploadedByEmpID(Integer uploadedByEmpID) {
        this.uploadedByEmpID = uploadedByEmpID;
    }

    /**
     * @return The linkUploadedBYEmp
     */
    public String getLinkUploadedBYEmp() {
        return linkUploadedBYEmp;
    }

    /**
     * @param linkUploadedBYEmp The LinkUploadedBYEmp
     */
    public void setLinkUploadedBYEmp(String linkUploadedBYEmp) {
        this.linkUploadedBYEmp = linkUploadedBYEmp;
    }

}
