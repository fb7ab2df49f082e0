/*
 * Represents one student row: a numeric id, a school-assigned id string, a name and an attendance
 * flag, each mapped from a JSON key by Gson.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Student {

    @Expose
    @SerializedName("StudentID")
    private Integer studentID;
    @Expose
    @SerializedName("SchoolStudentID")
    private String schoolStudentID;
    @Expose
    @SerializedName("StudentName")
    private String studentName;
    /**
     * Boolean rather than boolean, so a missing IsPresent key leaves it null, and callers that
     * unbox it must check for null first.
     */
    @Expose
    @SerializedName("IsPresent")
    private Boolean isPresent;

    public Integer getStudentID() {
        return studentID;
    }

    public void setStudentID(Integer studentID) {
        this.studentID = studentID;
    }

    public String getSchoolStudentID() {
        return schoolStudentID;
    }

    public void setSchoolStudentID(String schoolStudentID) {
        this.schoolStudentID = schoolStudentID;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public Boolean getIsPresent() {
        return isPresent;
    }

    public void setIsPresent(Boolean isPresent) {
        this.isPresent = isPresent;
    }
}
