/*
 * Carries an assignment id and a student's response text, which Gson maps to the JSON keys
 * AssignmentID and StudentResponse.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignmentSubmitInfo {

    @SerializedName("AssignmentID")
    @Expose
    private int AssignmentID;

    /**
     * Null until set; getStudentResponse returns it as is, with no empty-string fallback.
     */
    @SerializedName("StudentResponse")
    @Expose
    private String StudentResponse;

    public int getAssignmentID() {
        return AssignmentID;
    }

    public String getStudentResponse() {
        return StudentResponse;
    }

    public void setAssignmentID(int assignmentID) {
        AssignmentID = assignmentID;
    }

    public void setStudentResponse(String studentResponse) {
        StudentResponse = studentResponse;
    }
}
