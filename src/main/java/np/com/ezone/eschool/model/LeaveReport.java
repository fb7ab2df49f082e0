/*
 * Holds one leave record with the student's name, cause, description, date range, contact numbers
 * and request status, filled by Gson from the SerializedName keys. It implements Parcelable:
 * writeToParcel writes the ten String fields in a fixed sequence, and CREATOR.createFromParcel
 * reads them back in that same sequence, so the two methods must change together.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaveReport  implements Parcelable {

    /**
     * Every field is a String, so each is null when its JSON key is absent, and the parcel carries
     * that null through unchanged.
     */
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("Cause")
    @Expose
    private String cause;
    @SerializedName("Description")
    @Expose
    private String description;
    /**
     * Leave dates stay as the raw strings received; nothing here parses them or checks that the
     * from date comes before the to date.
     */
    @SerializedName("LeaveFromDateAD")
    @Expose
    private String leaveFromDateAD;
    @SerializedName("LeaveToDateAD")
    @Expose
    private String leaveToDateAD;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("ProgramSemesterCode")
    @Expose
    private String programSemesterCode;

    @SerializedName("FatherMobileNo")
    @Expose
    private String fatherMobileNo;
    @SerializedName("MobileNoMother")
    @Expose
    private String mobileNoMother;
    /**
     * The field name is capitalised, unlike the others, but SerializedName fixes the JSON key as
     * RequestStatus, so renaming the Java field would not change the mapping.
     */
    @SerializedName("RequestStatus")
    @Expose
    private String RequestStatus;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getProgramSemesterCode() {
        return programSemesterCode;
    }

    public void setProgramSemesterCode(String programSemesterCode) {
        this.programSemesterCode = programSemesterCode;
    }

    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLeaveFromDateAD() {
        return leaveFromDateAD;
    }

    public void setLeaveFromDateAD(String leaveFromDateAD) {
        this.leaveFromDateAD = leaveFromDateAD;
    }

    public String getLeaveToDateAD() {
        return leaveToDateAD;
    }

    public void setLeaveToDateAD(String leaveToDateAD) {
        this.leaveToDateAD = leaveToDateAD;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getFatherMobileNo() {
        return fatherMobileNo;
    }

    public void setFatherMobileNo(String fatherMobileNo) {
        this.fatherMobileNo = fatherMobileNo;
    }

    public String getMobileNoMother() {
        return mobileNoMother;
    }

    public void setMobileNoMother(String mobileNoMother) {
        this.mobileNoMother = mobileNoMother;
    }

    public void setRequestStatus(String requestStatus) {
        RequestStatus = requestStatus;
    }

    public String getRequestStatus() {
        return RequestStatus;
    }

    /**
     * Writes programSemesterCode second, not in declaration order. What matters is that
     * createFromParcel also reads it second; otherwise it, and every string after it, would land
     * in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(studentName);
        dest.writeValue(programSemesterCode);
        dest.writeValue(cause);
        dest.writeValue(description);
        dest.writeValue(leaveFromDateAD);
        dest.writeValue(leaveToDateAD);
        dest.writeValue(mobileNo);
        dest.writeValue(fatherMobileNo);
        dest.writeValue(mobileNoMother);
        dest.writeValue(RequestStatus);
    }

    /**
     * Returns 0 because the parcelled contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this by the exact name CREATOR. The instance is built with the default
     * constructor and its private fields are assigned directly, bypassing the setters.
     */
    public static final Creator<LeaveReport> CREATOR = new Creator<LeaveReport>() {
        public LeaveReport createFromParcel(Parcel input) {
            LeaveReport instance = new LeaveReport();
            instance.studentName = ((String) input.readValue((String.class.getClassLoader())));
            instance.programSemesterCode = ((String) input.readValue((String.class.getClassLoader())));
            instance.cause = ((String) input.readValue((String.class.getClassLoader())));
            instance.description = ((String) input.readValue((String.class.getClassLoader())));
            instance.leaveFromDateAD = ((String) input.readValue((String.class.getClassLoader())));
            instance.leaveToDateAD = ((String) input.readValue((String.class.getClassLoader())));
            instance.mobileNo = ((String) input.readValue((String.class.getClassLoader())));
            instance.fatherMobileNo = ((String) input.readValue((String.class.getClassLoader())));
            instance.mobileNoMother = ((String) input.readValue((String.class.getClassLoader())));
            instance.RequestStatus = ((String) input.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Allocates a typed array for unparcelled lists; every slot starts out null.
        public LeaveReport[] newArray(int size) {
            return new LeaveReport[size];
        }
    };

}
