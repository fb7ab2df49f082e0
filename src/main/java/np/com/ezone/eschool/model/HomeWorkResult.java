/*
 * Holds one homework entry for a subject and section, filled by Gson from the SerializedName keys,
 * plus a local editable flag that is not part of that mapping. It implements Parcelable:
 * writeToParcel writes eighteen values in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order, so the two lists must be edited together. Because editable is
 * written to the parcel too, a value set locally survives the object being parcelled and rebuilt.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeWorkResult  implements Parcelable {

    @SerializedName("ProgramSemesterID")
    @Expose
    private Integer programSemesterID;
    @SerializedName("SubjectMasterID")
    @Expose
    private Integer subjectMasterID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("DisplayName")
    @Expose
    private String displayName;
    @SerializedName("SubjectCode")
    @Expose
    private String subjectCode;
    @SerializedName("HomeworkID")
    @Expose
    private Integer homeworkID;
    /**
     * Typed as Object, so Gson stores whatever JSON shape arrives here (for example a String for a
     * JSON string, or null for JSON null), and writeValue then writes it according to that runtime
     * type.
     */
    @SerializedName("HomeWorkFileName")
    @Expose
    private Object homeWorkFileName;
    @SerializedName("HomeWorkByEmpID")
    @Expose
    private Integer homeWorkByEmpID;
    @SerializedName("HomeWorkDateAD")
    @Expose
    private String homeWorkDateAD;
    @SerializedName("HomeWorkDateBS")
    @Expose
    private String homeWorkDateBS;
    /**
     * Typed as Object in the same way as homeWorkFileName, so what is stored and parcelled depends
     * on the runtime type Gson produced.
     */
    @SerializedName("HomeworkUploadedBYEmp")
    @Expose
    private Object homeworkUploadedBYEmp;
    @SerializedName("SectionID")
    @Expose
    private Integer sectionID;
    @SerializedName("SectionName")
    @Expose
    private String sectionName;
    @SerializedName("HomeWorkTitle")
    @Expose
    private String homeWorkTitle;
    @SerializedName("HomeWorkDetail")
    @Expose
    private String homeWorkDetail;
    /**
     * StudentResponse and DueDateAD come last in the parcel, after editable, even though they are
     * declared before it; the parcel order, not the declaration order, is what the reader follows.
     */
    @Expose
    @SerializedName("StudentResponse")
    private String studentResponse;
    /**
     * Kept as the raw date string received; nothing here compares it with the homework date or
     * parses it.
     */
    @SerializedName("DueDateAD")
    @Expose
    private String dueDateAD;

    /**
     * Has no SerializedName or Expose annotation, so a Gson built with
     * excludeFieldsWithoutExposeAnnotation neither reads nor writes it. It starts false and
     * changes through setEditable or when the object is unparcelled.
     */
    private boolean editable=false;

    public Integer getProgramSemesterID() {
        return programSemesterID;
    }

    public void setProgramSemesterID(Integer programSemesterID) {
        this.programSemesterID = programSemesterID;
    }

    public Integer getSubjectMasterID() {
        return subjectMasterID;
    }

    public void setSubjectMasterID(Integer subjectMasterID) {
        this.subjectMasterID = subjectMasterID;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getDueDateAD() {
        return dueDateAD;
    }

    public void setDueDateAD(String dueDateAD) {
        this.dueDateAD = dueDateAD;
    }

    public String getStudentResponse() {
        return studentResponse;
    }

    public void setStudentResponse(String studentResponse) {
        this.studentResponse = studentResponse;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public Integer getHomeworkID() {
        return homeworkID;
    }

    public void setHomeworkID(Integer homeworkID) {
        this.homeworkID = homeworkID;
    }

    public Object getHomeWorkFileName() {
        return homeWorkFileName;
    }

    public void setHomeWorkFileName(Object homeWorkFileName) {
        this.homeWorkFileName = homeWorkFileName;
    }

    public Integer getHomeWorkByEmpID() {
        return homeWorkByEmpID;
    }

    public void setHomeWorkByEmpID(Integer homeWorkByEmpID) {
        this.homeWorkByEmpID = homeWorkByEmpID;
    }

    public String getHomeWorkDateAD() {
        return homeWorkDateAD;
    }

    public void setHomeWorkDateAD(String homeWorkDateAD) {
        this.homeWorkDateAD = homeWorkDateAD;
    }

    public String getHomeWorkDateBS() {
        return homeWorkDateBS;
    }

    public void setHomeWorkDateBS(String homeWorkDateBS) {
        this.homeWorkDateBS = homeWorkDateBS;
    }

    public Object getHomeworkUploadedBYEmp() {
        return homeworkUploadedBYEmp;
    }

    public void setHomeworkUploadedBYEmp(Object homeworkUploadedBYEmp) {
        this.homeworkUploadedBYEmp = homeworkUploadedBYEmp;
    }

    public Integer getSectionID() {
        return sectionID;
    }

    public void setSectionID(Integer sectionID) {
        this.sectionID = sectionID;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getHomeWorkTitle() {
        return homeWorkTitle;
    }

    public void setHomeWorkTitle(String homeWorkTitle) {
        this.homeWorkTitle = homeWorkTitle;
    }

    public String getHomeWorkDetail() {
        return homeWorkDetail;
    }

    public void setHomeWorkDetail(String homeWorkDetail) {
        this.homeWorkDetail = homeWorkDetail;
    }


    /**
     * Returns a primitive boolean, so it is never null, unlike the boxed fields.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * writeValue autoboxes editable into a Boolean, which createFromParcel casts back and unboxes.
     * This sequence is the contract with createFromParcel: the same fields, in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(programSemesterID);
        dest.writeValue(subjectMasterID);
        dest.writeValue(subjectName);
        dest.writeValue(displayName);
        dest.writeValue(subjectCode);
        dest.writeValue(homeworkID);
        dest.writeValue(homeWorkFileName);
        dest.writeValue(homeWorkByEmpID);
        dest.writeValue(homeWorkDateAD);
        dest.writeValue(homeWorkDateBS);
        dest.writeValue(homeworkUploadedBYEmp);
        dest.writeValue(sectionID);
        dest.writeValue(sectionName);
        dest.writeValue(homeWorkTitle);
        dest.writeValue(homeWorkDetail);
        dest.writeValue(editable);
        dest.writeValue(studentResponse);
        dest.writeValue(dueDateAD);
    }

    /**
     * Returns 0 because no field carries a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up the public static final field named CREATOR to rebuild HomeWorkResult
     * objects from a Parcel.
     */
    public static final Creator<HomeWorkResult> CREATOR = new Creator<HomeWorkResult>() {

        public HomeWorkResult createFromParcel(Parcel in) {
            HomeWorkResult instance = new HomeWorkResult();
            instance.programSemesterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.subjectMasterID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.subjectName = ((String) in.readValue((String.class.getClassLoader())));
            instance.displayName = ((String) in.readValue((String.class.getClassLoader())));
            instance.subjectCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.homeworkID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            // Object fields are assigned without a cast, taking whatever type readValue
            // reconstructs from the tag written earlier.
            instance.homeWorkFileName = in.readValue((Object.class.getClassLoader()));
            instance.homeWorkByEmpID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.homeWorkDateAD = ((String) in.readValue((String.class.getClassLoader())));
            instance.homeWorkDateBS = ((String) in.readValue((String.class.getClassLoader())));
            instance.homeworkUploadedBYEmp = in.readValue((Object.class.getClassLoader()));
            instance.sectionID = ((Integer) in.readValue((Integer.class.getClassLoader())));
            instance.sectionName = ((String) in.readValue((String.class.getClassLoader())));
            instance.homeWorkTitle = ((String) in.readValue((String.class.getClassLoader())));
            instance.homeWorkDetail = ((String) in.readValue((String.class.getClassLoader())));
            // The primitive boolean class has no class loader, so null is passed, which is enough
            // for a built-in Boolean; the cast then unboxes the result into the primitive field.
            instance.editable=((Boolean)in.readValue((boolean.class.getClassLoader())));
            instance.studentResponse=((String)in.readValue((String.class.getClassLoader())));
            instance.dueDateAD=((String)in.readValue((String.class.getClassLoader())));
            return instance;
        }

        // Allocates a typed array when a list is unparcelled; every slot starts out null.
        public HomeWorkResult[] newArray(int size) {
            return new HomeWorkResult[size];
        }

    };

}
