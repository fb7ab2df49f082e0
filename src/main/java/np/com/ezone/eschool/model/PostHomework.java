/*
 * Carries one homework entry through plain accessors: a program semester id, a section id, a
 * subject id, a title, detail text and two date strings.
 */
package np.com.ezone.eschool.model;

public class PostHomework {

    private int ProgramSemesterID;
    private String HomeworkDueDate;
    private int SectionID;
    private int SubjectMasterID;
    private String HomeworkTitle;
    private String HomeworkDetails;
    private String HomeworkDate;

    public int getProgramSemesterID() {
        return ProgramSemesterID;
    }

    public void setProgramSemesterID(int programSemesterID) {
        ProgramSemesterID = programSemesterID;
    }

    /**
     * Returns HomeworkDueDate. Its name differs from the setter's, so tools that pair getters with
     * setters by name see homeDueDate and homeworkDueDate as two separate properties.
     */
    public String getHomeDueDate() {
        return HomeworkDueDate;
    }

    public void setHomeworkDueDate(String homeworkDueDate) {
        HomeworkDueDate = homeworkDueDate;
    }

    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public int getSubjectMasterID() {
        return SubjectMasterID;
    }

    public void setSubjectMasterID(int subjectMasterID) {
        SubjectMasterID = subjectMasterID;
    }

    public String getHomeworkTitle() {
        return HomeworkTitle;
    }

    public void setHomeworkTitle(String homeworkTitle) {
        HomeworkTitle = homeworkTitle;
    }

    public String getHomeworkDetails() {
        return HomeworkDetails;
    }

    public void setHomeworkDetails(String homeworkDetails) {
        HomeworkDetails = homeworkDetails;
    }

    public String getHomeworkDate() {
        return HomeworkDate;
    }

    public void setHomeworkDate(String homeworkDate) {
        HomeworkDate = homeworkDate;
    }

}
