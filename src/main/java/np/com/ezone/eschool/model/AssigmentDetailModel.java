/*
 * Holds a student's reply to one assignment: the assignment id, the reply text and a list of file
 * URI strings, all public fields.
 */
package np.com.ezone.eschool.model;

import java.util.List;

public class AssigmentDetailModel {
    public int assignmentId;

    public String studentReply;

    /**
     * Starts null, not empty; setFileUri keeps the caller's list reference, so later changes to
     * that list show here.
     */
    public List<String> fileUri;

    public int getAssignmentId() {
        return assignmentId;
    }

    public void setAssignmentId(int assignmentId) {
        this.assignmentId = assignmentId;
    }

    public String getStudentReply() {
        return studentReply;
    }

    public void setStudentReply(String studentReply) {
        this.studentReply = studentReply;
    }

    public List<String> getFileUri() {
        return fileUri;
    }

    public void setFileUri(List<String> fileUri) {
        this.fileUri = fileUri;
    }
}
