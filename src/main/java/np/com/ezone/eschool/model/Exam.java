/*
 * Holds one exam entry that Gson maps from JSON (program-semester code, exam name, subject code
 * and name, and two date strings) and makes it Parcelable. CREATOR.createFromParcel reads the six
 * strings in the same order writeToParcel writes them, so the two methods must change together.
 * Only getExamName replaces null with an empty string; every other getter returns the stored value
 * unchanged.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Exam implements Parcelable {

    @Expose
    @SerializedName("ProgramSemesterCode")
    private String programSemesterCode;
    @Expose
    @SerializedName("ExamName")
    private String examName;
    @Expose
    @SerializedName("SubjectCode")
    private String subjectCode;
    @Expose
    @SerializedName("SubjectName")
    private String subjectName;
    @Expose
    @SerializedName("ExamDateBS")
    private String examDateBS;
    @Expose
    @SerializedName("ExamDateAD")
    private String examDateAD;
    /**
     * Parcel finds this object by the name CREATOR when it rebuilds an Exam from parcelled data.
     */
    public static final Parcelable.Creator<Exam> CREATOR = new Creator<Exam>() {

        @SuppressWarnings({
                "unchecked"
        })
        public Exam createFromParcel(Parcel in) {
            Exam instance = new Exam();
            // Reads are positional and match the writeValue order in writeToParcel. Moving one
            // line would put, for example, the exam name into programSemesterCode.
            instance.programSemesterCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.examName = ((String) in.readValue((String.class.getClassLoader())));
            instance.subjectCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.subjectName = ((String) in.readValue((String.class.getClassLoader())));
            instance.examDateBS = ((String) in.readValue((String.class.getClassLoader())));
            instance.examDateAD = ((String) in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Gives Parcel a typed array of the requested size when it reads an array of Exam values.
        public Exam[] newArray(int size) {
            return (new Exam[size]);
        }

    };

    /**
     * @return The programSemesterCode
     */
    public String getProgramSemesterCode() {
        return programSemesterCode;
    }

    /**
     * @param programSemesterCode The ProgramSemesterCode
     */
    public void setProgramSemesterCode(String programSemesterCode) {
        this.programSemesterCode = programSemesterCode;
    }

    /**
     * @return The examName
     */
    public String getExamName() {
        // This is the only getter in the class that maps null to "". An entry whose JSON lacks
        // ExamName shows as empty text, while a missing SubjectName still returns null.
        return examName == null ? "" : examName;
    }

    /**
     * @param examName The ExamName
     */
    public void setExamName(String examName) {
        this.examName = examName;
    }

    /**
     * @return The subjectCode
     */
    public String getSubjectCode() {
        return subjectCode;
    }

    /**
     * @param subjectCode The SubjectCode
     */
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * @return The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * @param subjectName The SubjectName
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * @return The examDateBS shows the date of the exam
     */
    public String getExamDateBS() {
        return examDateBS;
    }

    /**
     * @param examDateBS The ExamDateBS
     */
    public void setExamDateBS(String examDateBS) {
        this.examDateBS = examDateBS;
    }

    /**
     * @return The examDateAD
     */
    public Object getExamDateAD() {
        return examDateAD;
    }

    /**
     * @param examDateAD The ExamDateAD
     */
    public void setExamDateAD(String examDateAD) {
        this.examDateAD = examDateAD;
    }

    /**
     * writeValue tags each string, so a null field round-trips as null, including examName, whose
     * getter would otherwise hide it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(programSemesterCode);
        dest.writeValue(examName);
        dest.writeValue(subjectCode);
        dest.writeValue(subjectName);
        dest.writeValue(examDateBS);
        dest.writeValue(examDateAD);
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

}
