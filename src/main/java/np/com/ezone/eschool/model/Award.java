/*
 * Holds one award record that Gson fills from JSON, matching each @Expose field to the capitalised
 * key in its @SerializedName, and makes it Parcelable so it can move between Android components.
 * writeToParcel and CREATOR.createFromParcel move the same seven strings in the same order and
 * must be changed together. The getters turn a missing value into an empty string, but the parcel
 * keeps nulls as they are.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Award implements Parcelable {

    @Expose
    @SerializedName("ProgramName")
    private String programName;
    @Expose
    @SerializedName("Semester")
    private String semester;
    @Expose
    @SerializedName("AwardName")
    private String awardName;
    @Expose
    @SerializedName("Remarks")
    private String remarks;
    @Expose
    @SerializedName("AwardTypeName")
    private String awardTypeName;
    @Expose
    @SerializedName("AwardAchivedClass")
    private String awardAchivedClass;
    @Expose
    @SerializedName("AwardOfferedDateAD")
    private String awardOfferedDateAD;

    /**
     * Android's Parcel code finds this object by the exact name CREATOR, so the field must stay
     * public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Award> CREATOR = new Creator<Award>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Award createFromParcel(Parcel in) {
            Award instance = new Award();
            // Parcel reads are positional: each readValue takes the next value written, so these
            // seven lines must follow the order of the writeValue calls in writeToParcel. Swapping
            // two lines would silently put, for example, the semester into programName.
            instance.programName = ((String) in.readValue((String.class.getClassLoader())));
            instance.semester = ((String) in.readValue((String.class.getClassLoader())));
            instance.awardName = ((String) in.readValue((String.class.getClassLoader())));
            instance.remarks = ((String) in.readValue((String.class.getClassLoader())));
            instance.awardTypeName = ((String) in.readValue((String.class.getClassLoader())));
            instance.awardAchivedClass = ((String) in.readValue((String.class.getClassLoader())));
            instance.awardOfferedDateAD = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Gives Parcel a typed array of the requested size when it reads an array of Award values.
        public Award[] newArray(int size) {
            return (new Award[size]);
        }

    };

    /**
     * @return The programName
     */
    public String getProgramName() {
        // Null becomes "" so callers can display or join the value without a null check. For
        // example, JSON with no ProgramName key leaves the field null, and this returns an empty
        // string. Every getter in this class does the same.
        return programName == null ? "" : programName;
    }

    /**
     * @param programName The ProgramName
     */
    public void setProgramName(String programName) {
        this.programName = programName;
    }

    /**
     * @return The semester
     */
    public String getSemester() {
        return semester == null ? "" : semester;
    }

    /**
     * @param semester The Semester
     */
    public void setSemester(String semester) {
        this.semester = semester;
    }

    /**
     * @return The awardName
     */
    public String getAwardName() {
        return awardName == null ? "" : awardName;
    }

    /**
     * @param awardName The AwardName
     */
    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    /**
     * @return The remarks
     */
    public String getRemarks() {
        return remarks == null ? "" : remarks;
    }

    /**
     * @param remarks The Remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getAwardTypeName() {
        return awardTypeName == null ? "" : awardTypeName;
    }

    public void setAwardTypeName(String awardTypeName) {
        this.awardTypeName = awardTypeName;
    }

    public String getAwardAchivedClass() {
        return awardAchivedClass == null ? "" : awardAchivedClass;
    }

    public void setAwardAchivedClass(String awardAchivedClass) {
        this.awardAchivedClass = awardAchivedClass;
    }

    public String getAwardOfferedDateAD() {
        return awardOfferedDateAD == null ? "" : awardOfferedDateAD;
    }

    public void setAwardOfferedDateAD(String awardOfferedDateAD) {
        this.awardOfferedDateAD = awardOfferedDateAD;
    }

    /**
     * writeValue writes a type tag before each value, so a null field is written as a null tag and
     * comes back as null, not as "".
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(programName);
        dest.writeValue(semester);
        dest.writeValue(awardName);
        dest.writeValue(remarks);
        dest.writeValue(awardTypeName);
        dest.writeValue(awardAchivedClass);
        dest.writeValue(awardOfferedDateAD);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
