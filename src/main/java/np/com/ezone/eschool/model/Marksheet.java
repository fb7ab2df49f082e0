/*
 * Groups the marks of one exam and semester, as Gson decodes them from JSON, into a list of Mark
 * rows. The marks list is null until it is set by the constructor, by the setter or by a payload
 * that contains the Marks key, so readers must check it before iterating.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Marksheet {

    @SerializedName("Programsemestercode")
    @Expose
    private String programsemestercode;

    @SerializedName("Examname")
    @Expose
    private String examname;

    @SerializedName("Semester")
    @Expose
    private String semester;

    @SerializedName("Marks")
    @Expose
    private List<Mark> marks = null;

    /**
     * No args constructor for use in serialization
     */
    public Marksheet() {
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through getMarks.
     */
    public Marksheet(String programsemestercode, String examname, String semester, List<Mark> marks) {
        this.programsemestercode = programsemestercode;
        this.examname = examname;
        this.semester = semester;
        this.marks = marks;
    }

    public String getProgramsemestercode() {
        return programsemestercode;
    }

    public void setProgramsemestercode(String programsemestercode) {
        this.programsemestercode = programsemestercode;
    }

    public String getExamname() {
        return examname;
    }

    public void setExamname(String examname) {
        this.examname = examname;
    }

    public String getSemester() {
        return semester;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }

    public List<Mark> getMarks() {
        return marks;
    }

    public void setMarks(List<Mark> marks) {
        this.marks = marks;
    }

    @Override
    public String toString() {
        // Inlines marks through List.toString, which calls each element's toString. Mark does not
        // override it, so each row prints as its class name and hash code, and a null list prints
        // as "null".
        return "Marksheet{" +
                "programsemestercode='" + programsemestercode + '\'' +
                ", examname='" + examname + '\'' +
                ", semester='" + semester + '\'' +
                ", marks=" + marks +
                '}';
    }
}
