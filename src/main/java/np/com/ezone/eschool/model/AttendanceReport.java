package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Same fields and keys as AttendanceDetail, kept as a separate class, so changing one leaves the
 * other as it was. All fields are object types, so absent keys leave nulls that the getters pass
 * on.
 */
public class AttendanceReport {
    @SerializedName("SchoolStudentID")
    @Expose
    private String schoolStudentID;
    @SerializedName("StudentName")
    @Expose
    private String studentName;
    @SerializedName("TeacherName")
    @Expose
    private String teacherName;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("DateOfAttendanceAD")
    @Expose
    private String dateOfAttendanceAD;
    /**
     * AD and BS dates are independent strings; neither is derived from the other here.
     */
    @SerializedName("DateOfAttendanceBS")
    @Expose
    private String dateOfAttendanceBS;
    @SerializedName("PeriodName")
    @Expose
    private String periodName;
    /**
     * Null when the key is absent, which differs from false; check it before unboxing.
     */
    @SerializedName("IsPresent")
    @Expose
    private Boolean isPresent;

    /**
     * @return The schoolStudentID
     */
    public String getSchoolStudentID() {
        return schoolStudentID;
    }

    /**
     * @param schoolStudentID The SchoolStudentID
     */
    public void setSchoolStudentID(String schoolStudentID) {
        this.schoolStudentID = schoolStudentID;
    }

    /**
     * @return The studentName
     */
    public String getStudentName() {
        return studentName;
    }

    /**
     * @param studentName The StudentName
     */
    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * @return The teacherName
     */
    public String getTeacherName() {
        return teacherName;
    }

    /**
     * @param teacherName The TeacherName
     */
    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * @return The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * @param subjectName The SubjectName
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * @return The dateOfAttendanceAD
     */
    public String getDateOfAttendanceAD() {
        return dateOfAttendanceAD;
    }

    /**
     * @param dateOfAttendanceAD The DateOfAttendanceAD
     */
    public void setDateOfAttendanceAD(String dateOfAttendanceAD) {
        this.dateOfAttendanceAD = dateOfAttendanceAD;
    }

    /**
     * @return The dateOfAttendanceBS
     */
    public String getDateOfAttendanceBS() {
        return dateOfAttendanceBS;
    }

    /**
     * @param dateOfAttendanceBS The DateOfAttendanceBS
     */
    public void setDateOfAttendanceBS(String dateOfAttendanceBS) {
        this.dateOfAttendanceBS = dateOfAttendanceBS;
    }

    /**
     * @return The periodName
     */
    public String getPeriodName() {
        return periodName;
    }

    /**
     * @param periodName The PeriodName
     */
    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    /**
     * @return The isPresent
     */
    public Boolean getIsPresent() {
        return isPresent;
    }

    /**
     * @param isPresent The IsPresent
     */
    public void setIsPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }

    /**
     * Bound by its annotation like the fields above, even though it is declared further down.
     */
    @SerializedName("LastName")
    @Expose
    private String lastName;

    /**
     * @return The lastName
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * @param lastName The LastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Filled from the key "CRN"; the accessors keep the getCRN and setCRN spelling.
     */
    @SerializedName("CRN")
    @Expose
    private String cRN;

    /**
     * @return The cRN
     */
    public String getCRN() {
        return cRN;
    }

    /**
     * @param cRN The CRN
     */
    public void setCRN(String cRN) {
        this.cRN = cRN;
    }
}
