/*
 * Maps one student attendance row from JSON: first and last name, CRN, school registration number,
 * program semester code, and counts of present and working days, all read-only once Gson fills
 * them. The model.summary package holds a different class with the same simple name Summary, so an
 * import must pick one or the other.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class Summary {

    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("CRN")
    private String CRN;
    @SerializedName("SchoolRegNo")
    private String schoolRegNo;
    @SerializedName("ProgramSemesterCode")
    private String programSemesterCode;
    /**
     * Primitive ints, so a count missing from the row reads as 0 rather than null.
     */
    @SerializedName("PresentDays")
    private int presentDays;
    @SerializedName("WorkingDays")
    private int workingDays;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCRN() {
        return CRN;
    }

    public String getSchoolRegNo() {
        return schoolRegNo;
    }

    public String getProgramSemesterCode() {
        return programSemesterCode;
    }

    public int getPresentDays() {
        return presentDays;
    }

    public int getWorkingDays() {
        return workingDays;
    }
}
