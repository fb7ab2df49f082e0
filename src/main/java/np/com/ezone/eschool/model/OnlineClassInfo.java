/*
 * Holds one scheduled online class as Gson decodes it from JSON. It keeps the class name and code,
 * portal type and link, access and pass codes, start and end time, date, remarks, teacher and a
 * detail ID, plus whether the class is running. It is Parcelable, so a single class entry can be
 * passed between Android components, and writeToParcel and CREATOR.createFromParcel process the
 * thirteen fields in the same order. The getters and setters only read and write fields, with no
 * null defaults or validation, so every string and the detail ID may be null.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineClassInfo implements Parcelable {

    @SerializedName("ClassName")
    @Expose
    private String className;

    @SerializedName("ClassCode")
    @Expose
    private String classCode;

    @SerializedName("PortalType")
    @Expose
    private String portalType;

    @SerializedName("StartTime")
    @Expose
    private String startTime;

    @SerializedName("EndTime")
    @Expose
    private String endTime;

    /**
     * This is a primitive boolean, so it is false when the JSON omits IsRunning. It is boxed to
     * Boolean when parcelled.
     */
    @SerializedName("IsRunning")
    @Expose
    private boolean isRunning;

    @SerializedName("ClassDate")
    @Expose
    private String classDate;

    @SerializedName("Remarks")
    @Expose
    private String remarks;

    @SerializedName("PortalLink")
    @Expose
    private String portalLink;

    @SerializedName("AccessCode")
    @Expose
    private String accessCode;

    @SerializedName("PassCode")
    @Expose
    private String passCode;

    @SerializedName("TeacherName")
    @Expose
    private String teacherName;

    /**
     * This is a boxed Integer rather than an int, so an absent DetailID stays null instead of
     * becoming 0. Callers that unbox it must check for null first.
     */
    @SerializedName("DetailID")
    @Expose
    private Integer detailID;

    /**
     * No args constructor for use in serialization
     */
    public OnlineClassInfo() {
    }

    public void setDetailID(Integer detailID) {
        this.detailID = detailID;
    }

    public void setClassName(String className) {

        this.className = className;
    }

    public void setClassCode(String classCode) {

        this.classCode = classCode;
    }

    public void setPortalType(String portalType) {

        this.portalType = portalType;
    }

    public void setStartTime(String startTime) {

        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {

        this.endTime = endTime;
    }

    public void setIsRunning(boolean isRunning) {

        this.isRunning = isRunning;
    }

    public void setClassDate(String classDate) {

        this.classDate = classDate;
    }

    public void setRemarks(String remarks) {

        this.remarks = remarks;
    }

    public void setPortalLink(String portalLink) {

        this.portalLink = portalLink;
    }

    public void setAccessCode(String accessCode) {

        this.accessCode = accessCode;
    }

    public void setPassCode(String passCode) {

        this.passCode = passCode;
    }

    public void setTeacherName(String teacherName) {

        this.teacherName = teacherName;
    }

    public String getClassName() {

        return className;
    }

    public String getClassCode() {

        return classCode;
    }

    public String getPortalType() {

        return portalType;
    }

    public String getStartTime() {

        return startTime;
    }

    public String getEndTime() {

        return endTime;
    }

    public boolean getIsRunning() {

        return isRunning;
    }

    public String getClassDate() {

        return classDate;
    }

    public String getRemarks() {

        return remarks;
    }

    public String getPortalLink() {

        return portalLink;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getPassCode() {
        return passCode;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public Integer getDetailID() {
        return detailID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(className);
        dest.writeValue(classCode);
        dest.writeValue(portalType);
        dest.writeValue(startTime);
        dest.writeValue(endTime);
        // The boolean autoboxes to Boolean, which writeValue tags for the matching read in
        // createFromParcel.
        dest.writeValue(isRunning);
        dest.writeValue(classDate);
        dest.writeValue(remarks);
        dest.writeValue(portalLink);
        dest.writeValue(accessCode);
        dest.writeValue(passCode);
        dest.writeValue(teacherName);
        // detailID may be null, in which case writeValue records a null tag and readValue later
        // returns null.
        dest.writeValue(detailID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OnlineClassInfo> CREATOR = new Creator<OnlineClassInfo>() {
        @Override
        public OnlineClassInfo createFromParcel(Parcel in) {
            // Fields are assigned directly in write order, bypassing the setters. A mismatch in
            // order would cast one field's value into another field's type.
            OnlineClassInfo item = new OnlineClassInfo();
            item.className = (String) in.readValue(String.class.getClassLoader());
            item.classCode = (String) in.readValue(String.class.getClassLoader());
            item.portalType = (String) in.readValue(String.class.getClassLoader());
            item.startTime = (String) in.readValue(String.class.getClassLoader());
            item.endTime = (String) in.readValue(String.class.getClassLoader());
            // The cast to Boolean unboxes into the primitive field. This works because the value
            // was written from a primitive and so is never null.
            item.isRunning = (Boolean) in.readValue(Boolean.class.getClassLoader());
            item.classDate = (String) in.readValue(String.class.getClassLoader());
            item.remarks = (String) in.readValue(String.class.getClassLoader());
            item.portalLink = (String) in.readValue(String.class.getClassLoader());
            item.accessCode = (String) in.readValue(String.class.getClassLoader());
            item.passCode = (String) in.readValue(String.class.getClassLoader());
            item.teacherName = (String) in.readValue(String.class.getClassLoader());
            // The Integer cast keeps a null as null, because the target field is boxed.
            item.detailID = (Integer) in.readValue(Integer.class.getClassLoader());
            return item;
        }

        @Override
        public OnlineClassInfo[] newArray(int size) {
            return (new OnlineClassInfo[size]);
        }
    };

}
