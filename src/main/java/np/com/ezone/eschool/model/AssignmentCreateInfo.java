/*
 * Collects the data for creating an assignment: class, teacher, score-type and category ids, name
 * and text, a deadline, an assigned date and the selected students. Fields are public PascalCase
 * names with no annotations, so a reflective serializer such as Gson would use them verbatim as
 * keys. Unset int fields read 0, booleans false and references null.
 */
package np.com.ezone.eschool.model;

import java.util.Date;
import java.util.List;

public class AssignmentCreateInfo {
    /**
     * 0 until set, since int fields default to 0.
     */
    public int AssignmentMasterID;

    public String AssignmentName;

    public String Assignment;

    public String LastDateOfSubmissionAD;

    /**
     * A java.util.Date, while the deadline above is a String, so the two dates are stored, and
     * would be serialized, in different forms.
     */
    public Date AssignedDate;

    public boolean IsOnlineSubmission;

    public String AssignmentReferenceFileName;

    public int ClassID;

    public int ScoreTypeID;

    public boolean IsCountOnMarksheet;

    public int TeacherID;

    public String ReferenceLink;

    public int AssignmentCategoryID;


    /**
     * Null until set; setSelectedStudent keeps the caller's list reference, not a copy.
     */
    public List<Student> SelectedStudent;

    public int getAssignmentMasterID() {
        return AssignmentMasterID;
    }

    public String getAssignmentName() {
        return AssignmentName;
    }

    public String getAssignment() {
        return Assignment;
    }

    public String getLastDateOfSubmissionAD() {
        return LastDateOfSubmissionAD;
    }

    public Date getAssignedDate() {
        return AssignedDate;
    }

    public boolean getIsOnlineSubmission() {
        return IsOnlineSubmission;
    }

    public String getAssignmentReferenceFileName() {
        return AssignmentReferenceFileName;
    }

    public int getClassID() {
        return ClassID;
    }

    public int getScoreTypeID() {
        return ScoreTypeID;
    }

    public boolean getIsCountOnMarksheet() {
        return IsCountOnMarksheet;
    }

    public int getTeacherID() {
        return TeacherID;
    }

    public String getReferenceLink() {
        return ReferenceLink;
    }

    public int getAssignmentCategoryID() {
        return AssignmentCategoryID;
    }

    public List<Student> getSelectedStudent() {
        return SelectedStudent;
    }

    public void setAssignmentMasterID(int assignmentMasterID) {
        AssignmentMasterID = assignmentMasterID;
    }

    public void setAssignmentName(String assignmentName) {
        AssignmentName = assignmentName;
    }

    public void setAssignment(String assignment) {
        Assignment = assignment;
    }

    public void setLastDateOfSubmissionAD(String lastDateOfSubmissionAD) {
        LastDateOfSubmissionAD = lastDateOfSubmissionAD;
    }

    public void setAssignedDate(Date assignedDate) {
        AssignedDate = assignedDate;
    }

    /**
     * Writes IsOnlineSubmission, the field getIsOnlineSubmission reads; only the getter name
     * carries the Is prefix.
     */
    public void setOnlineSubmission(boolean onlineSubmission) {
        IsOnlineSubmission = onlineSubmission;
    }

    public void setAssignmentReferenceFileName(String assignmentReferenceFileName) {
        AssignmentReferenceFileName = assignmentReferenceFileName;
    }

    public void setClassID(int classID) {
        ClassID = classID;
    }

    public void setScoreTypeID(int scoreTypeID) {
        ScoreTypeID = scoreTypeID;
    }

    public void setTeacherID(int teacherID) {
        TeacherID = teacherID;
    }

    public void setReferenceLink(String referenceLink) {
        ReferenceLink = referenceLink;
    }

    public void setAssignmentCategoryID(int assignmentCategoryID) {
        AssignmentCategoryID = assignmentCategoryID;
    }

    /**
     * Writes IsCountOnMarksheet, the field getIsCountOnMarksheet reads; here too the setter name
     * drops the Is prefix.
     */
    public void setCountOnMarksheet(boolean countOnMarksheet) {
        IsCountOnMarksheet = countOnMarksheet;
    }

    public void setSelectedStudent(List<Student> selectedStudent) {
        SelectedStudent = selectedStudent;
    }
}
