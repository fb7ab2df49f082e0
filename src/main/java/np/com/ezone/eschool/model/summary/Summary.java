/*
 * Holds one student's attendance line in plain fields with no JSON annotations. It has ids, names,
 * CRN, subject, total classes and days present as strings, and a percent as a double. studentID,
 * studentName, CRN and subject expose only setters here; the other fields also have getters. It
 * shares its simple name with model.Summary, which is a different class.
 */
package np.com.ezone.eschool.model.summary;

public class Summary {

    private String schoolStudentID;
    private String studentID;
    private String firstName;
    private String lastName;
    private String studentName;
    private String CRN;
    private String subject;
    /**
     * totalClass and dayPresent are strings, so any arithmetic with them needs parsing first.
     * Nothing in this class derives percent from them; percent holds only what setPercent is
     * given.
     */
    private String totalClass;
    private String dayPresent;
    private double percent;

    public String getSchoolStudentID() {
        return schoolStudentID;
    }

    public void setSchoolStudentID(String schoolStudentID) {
        this.schoolStudentID = schoolStudentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setCRN(String CRN) {
        this.CRN = CRN;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTotalClass() {
        return totalClass;
    }

    public void setTotalClass(String totalClass) {
        this.totalClass = totalClass;
    }

    public String getDayPresent() {
        return dayPresent;
    }

    public void setDayPresent(String dayPresent) {
        this.dayPresent = dayPresent;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }
}
