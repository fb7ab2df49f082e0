/*
 * Gathers one batch of marks for a program semester, section, assessment and subject, along with
 * the list of StudentMarks entries. Gson writes them as JSON under the keys in the annotations.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveStudentMarks {

    /**
     * The ids are Integer rather than int, so an unset id stays null. With Gson's default
     * settings, a null id is left out of the JSON instead of being sent as 0.
     */
    @Expose
    @SerializedName("ProgramSemesterID")
    private Integer ProgramSemesterID;
    @Expose
    @SerializedName("SectionID")
    private Integer SectionID;
    @Expose
    @SerializedName("AssessmentID")
    private Integer AssessmentID;
    @Expose
    @SerializedName("SubjectID")
    private Integer SubjectID;
    /**
     * The list is stored as passed in, with no copy, so later changes to the caller's list show up
     * here.
     */
    @Expose
    @SerializedName("marks")
    private List<StudentMarks> marks;

    public List<StudentMarks> getMarks() {
        return marks;
    }
    public Integer getProgramSemesterID() {
        return ProgramSemesterID;
    }

    public Integer getSectionID() {
        return SectionID;
    }

    public Integer getAssessmentID() {
        return AssessmentID;
    }

    public Integer getSubjectID() {
        return SubjectID;
    }

    public void setMarks(List<StudentMarks> marks) {
        this.marks = marks;
    }
    public void setProgramSemesterID(Integer programSemesterID) {
        ProgramSemesterID = programSemesterID;
    }

    public void setSectionID(Integer sectionID) {
        SectionID = sectionID;
    }

    public void setAssessmentID(Integer assessmentID) {
        AssessmentID = assessmentID;
    }

    public void setSubjectID(Integer subjectID) {
        SubjectID = subjectID;
    }
}
