/*
 * Holds one student's marks for an assessment: theory and practical marks with their full marks,
 * an absence flag, a comment and whether the subject has a practical part. It also carries Success
 * and Message keys. Gson maps every field to a JSON key, and instances fill the marks list of
 * SaveStudentMarks.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentMarks {

    @Expose
    @SerializedName("StudentID")
    private Integer studentID;

    @Expose
    @SerializedName("SchoolStudentID")
    private String SchoolStudentID;

    @Expose
    @SerializedName("StudentName")
    private String studentName;

    /**
     * Primitive floats stay at 0.0 when Gson finds no TheoryMarks key, so a mark that was not sent
     * reads as 0 rather than null.
     */
    @Expose
    @SerializedName("TheoryMarks")
    private float theoryMarks;

    @Expose
    @SerializedName("PracticalMarks")
    private float practicalMarks;

    /**
     * The JSON key is lowercase isAbsent, unlike the capitalised keys around it. Gson matches keys
     * exactly, so the payload must use this spelling.
     */
    @Expose
    @SerializedName("isAbsent")
    private boolean isAbsent;

    @Expose
    @SerializedName("Comment")
    private String Comment;

    @Expose
    @SerializedName("TheoryFullMarks")
    private float theoryFullMarks;

    @Expose
    @SerializedName("PracticalFullMarks")
    private float practicalFullMarks;

    @Expose
    @SerializedName("HasPractical")
    private boolean hasPractical;

    @Expose
    @SerializedName("Success")
    private boolean Success;

    /**
     * Declared without private, so classes in the same package can read or write Message directly,
     * not only through getMessage and setMessage.
     */
    @Expose
    @SerializedName("Message")
    String Message;

    public Integer getStudentID() {
        return studentID;
    }

    public String getSchoolStudentID() { return SchoolStudentID; }

    public String getStudentName() {
        return studentName;
    }

    public float getTheoryMarks() {
        return theoryMarks;
    }

    public float getPracticalMarks() {
        return practicalMarks;
    }

    public boolean getIsAbsent() {
        return isAbsent;
    }

    public String getComment() {
        return Comment;
    }

    public float getTheoryFullMarks() {
        return theoryFullMarks;
    }

    public float getPracticalFullMarks() {
        return practicalFullMarks;
    }

    public boolean getHasPractical() {
        return hasPractical;
    }

    public boolean getSuccess() {
        return Success;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Takes an int and autoboxes it into the Integer field, so this setter never makes studentID
     * null. Only Gson or the initial state can leave it null.
     */
    public void setStudentID(int studentID) {
        this.studentID = studentID;
    }

    public void setSchoolStudentID(String schoolStudentID) {
        this.SchoolStudentID = schoolStudentID;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setTheoryMarks(float theoryMarks) {
        this.theoryMarks = theoryMarks;
    }

    public void setPracticalMarks(float practicalMarks) {
        this.practicalMarks = practicalMarks;
    }

    public void setIsAbsent(boolean isAbsent) {
        this.isAbsent = isAbsent;
    }

    public void setComment(String comment) {
        this.Comment = comment;
    }

    public void setTheoryFullMarks(float theoryFullMarks) {
        this.theoryFullMarks = theoryFullMarks;
    }

    public void setPracticalFullMarks(float practicalFullMarks) {
        this.practicalFullMarks = practicalFullMarks;
    }

    public void setHasPractical(boolean hasPractical) {
        this.hasPractical = hasPractical;
    }

    public void setSuccess(boolean success) {
        this.Success = success;
    }

    public void setMessage(String message) {
        this.Message = message;
    }
}
