/*
 * Records whether one student was present in one period on a date, keyed by student, period,
 * class, section, subject, program-semester, day and pedagogy ids. All ids are primitive ints, so
 * an unset id reads 0. IsPresent defaults to false, so a record whose flag is never set reads as
 * absent.
 */
package np.com.ezone.eschool.model;

public class Attendance {
    private int StudentID;

    private int PeriodID;

    private int ProgramSemesterID;

    private int SubjectMasterID;

    private int SectionID;

    private int DayID;

    private int PedagogyID;

    /**
     * Kept as a String with no format check; DayID is not derived from it, so the two can disagree
     * unless the caller sets both.
     */
    private String DateOfAttendanceAD;

    /**
     * A primitive boolean, so unlike the Boolean flags in the other models it can never be null.
     */
    private boolean IsPresent;

    private int ClassID;

    public int getStudentID() {
        return StudentID;
    }

    public void setStudentID(int studentID) {
        StudentID = studentID;
    }

    public int getPeriodID() {
        return PeriodID;
    }

    public void setPeriodID(int periodID) {
        PeriodID = periodID;
    }

    public int getProgramSemesterID() {
        return ProgramSemesterID;
    }

    public void setProgramSemesterID(int programSemesterID) {
        ProgramSemesterID = programSemesterID;
    }

    public int getSubjectMasterID() {
        return SubjectMasterID;
    }

    public void setSubjectMasterID(int subjectMasterID) {
        SubjectMasterID = subjectMasterID;
    }

    public int getSectionID() {
        return SectionID;
    }

    public void setSectionID(int sectionID) {
        SectionID = sectionID;
    }

    public int getDayID() {
        return DayID;
    }

    public void setDayID(int dayID) {
        DayID = dayID;
    }

    public int getPedagogyID() {
        return PedagogyID;
    }

    public void setPedagogyID(int pedagogyID) {
        PedagogyID = pedagogyID;
    }

    public String getDateOfAttendanceAD() {
        return DateOfAttendanceAD;
    }

    public void setDateOfAttendanceAD(String dateOfAttendanceAD) {
        DateOfAttendanceAD = dateOfAttendanceAD;
    }

    public boolean getIsPresent() {
        return IsPresent;
    }

    public void setIsPresent(boolean isPresent) {
        IsPresent = isPresent;
    }

    public int getClassID() {
        return ClassID;
    }

    public void setClassID(int classID) {
        ClassID = classID;
    }
}
