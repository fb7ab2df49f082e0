/*
 * Mutable holder for a student leave application: the student id, cause, description and a from-to
 * date range, with plain getters and setters and no Parcel or annotation support.
 */
package np.com.ezone.eschool.model;

public class LeaveRequest {

    /**
     * Held as a String rather than a number; all five fields stay null until they are set.
     */
    private String StudentID;

    /**
     * With no SerializedName, these capitalised field names are what Gson with default naming
     * would use as JSON keys.
     */
    private String Cause;
    private String Description;

    private String LeaveFromDateAD;
    private String LeaveToDateAD;

    public String getStudentID() {
        return StudentID;
    }

    public void setStudentID(String studentID) {
        StudentID = studentID;
    }

    public String getCause() {
        return Cause;
    }

    public void setCause(String cause) {
        Cause = cause;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getLeaveFromDateAD() {
        return LeaveFromDateAD;
    }

    public void setLeaveFromDateAD(String leaveFromDateAD) {
        LeaveFromDateAD = leaveFromDateAD;
    }

    public String getLeaveToDateAD() {
        return LeaveToDateAD;
    }

    public void setLeaveToDateAD(String leaveToDateAD) {
        LeaveToDateAD = leaveToDateAD;
    }
}
