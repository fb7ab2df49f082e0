/*
 * Holds one student's evaluation for one assignment: the ids, the student's response and submitted
 * flag, and the marks with the teacher's comment. Marks are doubles, so a fractional score such as
 * 7.5 out of 10.0 is kept as given. Unset numbers read 0, IsSubmitted reads false and Strings read
 * null.
 */
package np.com.ezone.eschool.model;

public class AssignmentEvaluationInfo {
    private int AssignmentID;

    private int StudentID;

    /**
     * Nothing ties ObtainMarks to FullMarks, so a value above FullMarks or below zero is stored as
     * is.
     */
    private double ObtainMarks;

    private String TeacherComment;

    private String SchoolStudentID;

    private String StudentName;

    private boolean IsSubmitted;

    private String StudentResponse;

    private double FullMarks;

    public void setAssignmentID(int assignmentID) {
        AssignmentID = assignmentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public void setTeacherComment(String teacherComment) {
        TeacherComment = teacherComment;
    }

    public void setObtainMarks(double obtainMarks) {
        ObtainMarks = obtainMarks;
    }

    public void setSchoolStudentID(String schoolStudentID) {
        SchoolStudentID = schoolStudentID;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public void setIsSubmitted(boolean isSubmitted) {
        IsSubmitted = isSubmitted;
    }

    public void setStudentResponse(String studentResponse) {
        StudentResponse = studentResponse;
    }

    public void setFullMarks(double fullMarks) {
        FullMarks = fullMarks;
    }

    public int getAssignmentID() {
        return AssignmentID;
    }

    public int getStudentID() {
        return StudentID;
    }

    public double getObtainMarks() {
        return ObtainMarks;
    }

    public String getTeacherComment() {
        return TeacherComment;
    }

    public String getSchoolStudentID() {
        return SchoolStudentID;
    }

    public String getStudentName() {
        return StudentName;
    }

    public boolean getIsSubmitted() {
        return IsSubmitted;
    }

    public String getStudentResponse() {
        return StudentResponse;
    }

    public double getFullMarks() {
        return FullMarks;
    }
}
