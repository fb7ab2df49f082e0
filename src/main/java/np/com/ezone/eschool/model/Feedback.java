/*
 * Holds one feedback record parsed from JSON, with student, parent and contact details; Gson fills
 * each field from the key named in its SerializedName annotation, and the getters and setters
 * expose the fields unchanged. The class also implements Parcelable, so a record can be flattened
 * into an Android Parcel and rebuilt. writeToParcel writes all sixteen fields with writeValue in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order into a fresh
 * instance. That shared order is the only link between the two methods, so adding, removing or
 * moving a field means changing both together.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feedback implements Parcelable{

    /**
     * Identifiers and flags use boxed Integer and Boolean rather than primitives, so a key missing
     * from the JSON leaves null instead of 0 or false, and writeValue/readValue carry that null
     * through the parcel unchanged.
     */
    @SerializedName("StudentGuardianFeedbackID")
    @Expose
    private Integer studentGuardianFeedbackID;
    @SerializedName("StudentID")
    @Expose
    private Integer studentID;
    /**
     * Null when the JSON omits IsGuardian, so unboxing getIsGuardian() straight into a boolean
     * would then throw a NullPointerException.
     */
    @SerializedName("IsGuardian")
    @Expose
    private Boolean isGuardian;
    @SerializedName("FeedBackTitle")
    @Expose
    private String feedBackTitle;
    @SerializedName("FeedBackDetail")
    @Expose
    private String feedBackDetail;
    /**
     * Both creation dates are kept as the raw strings that were received; nothing in this class
     * parses them or checks their format.
     */
    @SerializedName("CreatedDateAD")
    @Expose
    private String createdDateAD;
    @SerializedName("CreatedDateBS")
    @Expose
    private String createdDateBS;
    @SerializedName("FeedbackGivenProgramSemesterID")
    @Expose
    private Integer feedbackGivenProgramSemesterID;
    @SerializedName("ProgramSemesterCode")
    @Expose
    private String programSemesterCode;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    /**
     * Held as a String, unlike the numeric studentID above, so leading zeros or letters in the
     * school's own number are kept exactly as sent.
     */
    @SerializedName("SchoolStudentID")
    @Expose
    private String schoolStudentID;
    @SerializedName("FatherFullName")
    @Expose
    private String fatherFullName;
    @SerializedName("MotherFullName")
    @Expose
    private String motherFullName;
    /**
     * The three phone numbers are independent fields; none is preferred over another or filled in
     * from another when it is missing.
     */
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("MobileNoMother")
    @Expose
    private String mobileNoMother;
    @SerializedName("FatherMobileNo")
    @Expose
    private String fatherMobileNo;

    public Integer getStudentGuardianFeedbackID() {
        return studentGuardianFeedbackID;
    }

    public void setStudentGuardianFeedbackID(Integer studentGuardianFeedbackID) {
        this.studentGuardianFeedbackID = studentGuardianFeedbackID;
    }

    public Integer getStudentID() {
        return studentID;
    }

    public void setStudentID(Integer studentID) {
        this.studentID = studentID;
    }

    public Boolean getIsGuardian() {
        return isGuardian;
    }

    public void setIsGuardian(Boolean isGuardian) {
        this.isGuardian = isGuardian;
    }

    public String getFeedBackTitle() {
        return feedBackTitle;
    }

    public void setFeedBackTitle(String feedBackTitle) {
        this.feedBackTitle = feedBackTitle;
    }

    public String getFeedBackDetail() {
        return feedBackDetail;
    }

    public void setFeedBackDetail(String feedBackDetail) {
        this.feedBackDetail = feedBackDetail;
    }

    public String getCreatedDateAD() {
        return createdDateAD;
    }

    public void setCreatedDateAD(String createdDateAD) {
        this.createdDateAD = createdDateAD;
    }

    public String getCreatedDateBS() {
        return createdDateBS;
    }

    public void setCreatedDateBS(String createdDateBS) {
        this.createdDateBS = createdDateBS;
    }

    public Integer getFeedbackGivenProgramSemesterID() {
        return feedbackGivenProgramSemesterID;
    }

    public void setFeedbackGivenProgramSemesterID(Integer feedbackGivenProgramSemesterID) {
        this.feedbackGivenProgramSemesterID = feedbackGivenProgramSemesterID;
    }

    public String getProgramSemesterCode() {
        return programSemesterCode;
    }

    public void setProgramSemesterCode(String programSemesterCode) {
        this.programSemesterCode = programSemesterCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getSchoolStudentID() {
        return schoolStudentID;
    }

    public void setSchoolStudentID(String schoolStudentID) {
        this.schoolStudentID = schoolStudentID;
    }

    public String getFatherFullName() {
        return fatherFullName;
    }

    public void setFatherFullName(String fatherFullName) {
        this.fatherFullName = fatherFullName;
    }

    public String getMotherFullName() {
        return motherFullName;
    }

    public void setMotherFullName(String motherFullName) {
        this.motherFullName = motherFullName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMobileNoMother() {
        return mobileNoMother;
    }

    public void setMobileNoMother(String mobileNoMother) {
        this.mobileNoMother = mobileNoMother;
    }

    public String getFatherMobileNo() {
        return fatherMobileNo;
    }

    public void setFatherMobileNo(String fatherMobileNo) {
        this.fatherMobileNo = fatherMobileNo;
    }


    /**
     * Each writeValue call writes a type tag before the value, which is what lets a null field
     * come back as null. The order here has to match createFromParcel field for field: swapping a
     * String with an Integer throws ClassCastException on read, and swapping two Strings silently
     * exchanges their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(studentGuardianFeedbackID);
        dest.writeValue(studentID);
        dest.writeValue(isGuardian);
        dest.writeValue(feedBackTitle);
        dest.writeValue(feedBackDetail);
        dest.writeValue(createdDateAD);
        dest.writeValue(createdDateBS);
        dest.writeValue(feedbackGivenProgramSemesterID);
        dest.writeValue(programSemesterCode);
        dest.writeValue(fullName);
        dest.writeValue(schoolStudentID);
        dest.writeValue(fatherFullName);
        dest.writeValue(motherFullName);
        dest.writeValue(mobileNo);
        dest.writeValue(mobileNoMother);
        dest.writeValue(fatherMobileNo);
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only thing the Parcelable
     * contract asks this method to flag.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android locates this rebuilder by its exact name CREATOR, so the field has to stay public,
     * static and final.
     */
    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        public Feedback createFromParcel(Parcel input) {
            // Uses the implicit no-argument constructor and assigns the private fields directly,
            // which the nested anonymous class is allowed to do; the setters are bypassed.
            Feedback instance = new Feedback();
            // Each readValue consumes the next tagged value written by writeToParcel and returns
            // null for a written null. The class loader argument only matters for custom types,
            // because Integer, Boolean and String are built in.
            instance.studentGuardianFeedbackID =((Integer)input.readValue((Integer.class.getClassLoader())));
            instance.studentID = ((Integer)input.readValue((Integer.class.getClassLoader())));
            instance.isGuardian = ((Boolean)input.readValue((Boolean.class.getClassLoader())));
            instance.feedBackTitle = ((String)input.readValue((String.class.getClassLoader())));
            instance.feedBackDetail = ((String)input.readValue((String.class.getClassLoader())));
            instance.createdDateAD = ((String)input.readValue((String.class.getClassLoader())));
            instance.createdDateBS = ((String)input.readValue((String.class.getClassLoader())));
            instance.feedbackGivenProgramSemesterID = ((Integer)input.readValue((Integer.class.getClassLoader())));
            instance.programSemesterCode = ((String)input.readValue((String.class.getClassLoader())));
            instance.fullName = ((String)input.readValue((String.class.getClassLoader())));
            instance.schoolStudentID = ((String)input.readValue((String.class.getClassLoader())));
            instance.fatherFullName = ((String)input.readValue((String.class.getClassLoader())));
            instance.motherFullName = ((String)input.readValue((String.class.getClassLoader())));
            instance.mobileNo = ((String)input.readValue((String.class.getClassLoader())));
            instance.mobileNoMother = ((String)input.readValue((String.class.getClassLoader())));
            instance.fatherMobileNo = ((String)input.readValue((String.class.getClassLoader())));

            return instance;
        }

        // Lets the framework allocate a typed array when a list of Feedback objects is
        // unparcelled; every slot starts out null.
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

}
