/*
 * Models one assignment that Gson fills from JSON through its field mappings and that Android
 * passes between components as a Parcelable. Nine String getters turn null into an empty string,
 * and the marks getters turn null into 0. The id, dates, subject, class and reference-link getters
 * and the online-submission flag return the raw field, which may be null. writeToParcel and
 * CREATOR.createFromParcel move the same eighteen fields in the same order, so a field added to
 * one must be added to the other at the same position.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Assignment implements Parcelable {
    /**
     * Filled only if the JSON carries a key spelled exactly as in the annotation; otherwise it
     * stays null, and getId returns that null.
     */
    @SerializedName("fasdf")
    @Expose
    private String id;
    /**
     * Primitive, so an absent key leaves 0; it is the last value written to and read from the
     * parcel.
     */
    @SerializedName("AssignmentID")
    @Expose
    private int assignmentID;
    @SerializedName("Assignment")
    @Expose
    private String assignment;
    @SerializedName("AssignmentDescription")
    @Expose
    private String assignmentDescription;

    @SerializedName("AssignmentName")
    @Expose
    private String assignmentName;


    /**
     * Boxed, so a missing value stays null; getIsOnlineSubmission returns it unchanged, and
     * testing it in a condition without a null check throws NullPointerException on unboxing.
     */
    @SerializedName("IsOnlineSubmission")
    @Expose
    private Boolean isOnlineSubmission;


    @SerializedName("AssignmentReferenceFileName")
    @Expose
    private String assignmentReferenceFileName;

    @SerializedName("TeacherName")
    @Expose
    private String teacherName;

    @SerializedName("FullMarks")
    @Expose
    private Integer fullMarks;

    /**
     * Declared Object, so Gson picks the runtime type from the JSON token: a number arrives as
     * Double and a string as String.
     */
    @SerializedName("MarksObtained")
    @Expose
    private Object marksObtained;

    @SerializedName("RemarksFromTeacher")
    @Expose
    private String remarksFromTeacher;

    @SerializedName("FileName")
    @Expose
    private String fileName;

    @SerializedName("StudentResponse")
    @Expose
    private String studentResponse;

    @SerializedName("AssignedDateAD")
    @Expose
    private String assignedDateAD;

    @SerializedName("LastDateOfSubmissionAD")
    @Expose
    private String lastDateOfSubmissionAD;

    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    @SerializedName("ClassName")
    @Expose
    private String className;

    @SerializedName("ReferencesLink")
    @Expose
    private String referencesLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getAssignmentID() {
        return assignmentID;
    }

    public void setAssignmentID(int assignmentID) {
        this.assignmentID = assignmentID;
    }

    public String getAssignment() {
        // Null becomes an empty string only in the returned value; the field stays null, and the
        // parcel carries that null.
        return assignment == null ? "" : assignment;
    }

    public void setAssignment(String assignment) {
        this.assignment = assignment;
    }

    public String getAssignmentDescription() {
        return assignmentDescription == null ? "" : assignmentDescription;
    }

    public void setAssignmentDescription(String assignmentDescription) {
        this.assignmentDescription = assignmentDescription;
    }

    public String getAssignmentName() {
        return assignmentName == null ? "" : assignmentName;
    }

    public void setAssignmentName(String assignmentName) {
        this.assignmentName = assignmentName;
    }

    public String getStudentResponse() {
        return studentResponse == null ? "" : studentResponse;
    }

    public void setStudentResponse(String studentResponse) {
        this.studentResponse = studentResponse;
    }

    public Boolean getIsOnlineSubmission() {
        return isOnlineSubmission;
    }

    public void setIsOnlineSubmission(Boolean isOnlineSubmission) {
        this.isOnlineSubmission = isOnlineSubmission;
    }

    public String getAssignmentReferenceFileName() {
        return assignmentReferenceFileName == null ? "" : assignmentReferenceFileName;
    }

    public void setAssignmentReferenceFileName(String assignmentReferenceFileName) {
        this.assignmentReferenceFileName = assignmentReferenceFileName;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public Integer getFullMarks() {
        // Null becomes 0, autoboxed to Integer, so this getter never returns null.
        return fullMarks == null ? 0 : fullMarks;
    }

    public void setFullMarks(Integer fullMarks) {
        this.fullMarks = fullMarks;
    }

    public Object getMarksObtained() {
        // Null becomes the Integer 0, while a mark read from JSON is a Double, so callers that
        // cast or compare must handle both types. For example, an unmarked assignment yields
        // Integer 0 and a mark of 45 yields Double 45.0.
        return marksObtained == null ? 0 : marksObtained;
    }

    public void setMarksObtained(Object marksObtained) {
        this.marksObtained = marksObtained;
    }

    public String getRemarksFromTeacher() {
        return remarksFromTeacher == null ? "" : remarksFromTeacher;
    }

    public void setRemarksFromTeacher(String remarksFromTeacher) {
        this.remarksFromTeacher = remarksFromTeacher;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getAssignedDateAD() {
        // Unlike the text getters above, this one has no empty-string fallback; callers must check
        // for null, as with the other date, subject, class and link getters.
        return assignedDateAD;
    }

    public void setAssignedDateAD(String assignedDateAD) {
        this.assignedDateAD = assignedDateAD;
    }

    public String getLastDateOfSubmissionAD() {
        return lastDateOfSubmissionAD;
    }

    public void setLastDateOfSubmissionAD(String lastDateOfSubmissionAD) {
        this.lastDateOfSubmissionAD = lastDateOfSubmissionAD;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getReferencesLink() {
        return referencesLink;
    }

    public void setReferencesLink(String referencesLink) {
        this.referencesLink = referencesLink;
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields survive the round trip; this
        // order is the read order in createFromParcel.
        dest.writeValue(id);
        dest.writeValue(assignment);
        dest.writeValue(assignmentDescription);
        dest.writeValue(assignmentName);
        dest.writeValue(isOnlineSubmission);
        dest.writeValue(assignmentReferenceFileName);
        dest.writeValue(teacherName);
        dest.writeValue(fullMarks);
        dest.writeValue(marksObtained);
        dest.writeValue(remarksFromTeacher);
        dest.writeValue(fileName);
        dest.writeValue(assignedDateAD);
        dest.writeValue(lastDateOfSubmissionAD);
        dest.writeValue(subjectName);
        dest.writeValue(className);
        dest.writeValue(referencesLink);
        dest.writeValue(studentResponse);
        // Autoboxed to Integer by writeValue; createFromParcel casts it back and unboxes it into
        // the int field.
        dest.writeValue(assignmentID);
    }

    /**
     * Android looks up this static field by name to rebuild Assignment instances from a Parcel.
     */
    public static final Parcelable.Creator<Assignment> CREATOR = new Parcelable.Creator<Assignment>() {
        @Override
        public Assignment createFromParcel(Parcel src) {
            // Built with the implicit no-arg constructor, then each field is assigned in write
            // order. Reading out of order would put values in the wrong fields or make the casts
            // throw ClassCastException.
            Assignment assignment = new Assignment();
            assignment.id = (String) src.readValue(String.class.getClassLoader());
            assignment.assignment = (String) src.readValue(String.class.getClassLoader());
            assignment.assignmentDescription = (String) src.readValue(String.class.getClassLoader());
            assignment.assignmentName = (String) src.readValue(String.class.getClassLoader());
            assignment.isOnlineSubmission = (Boolean) src.readValue(Boolean.class.getClassLoader());
            assignment.assignmentReferenceFileName = (String) src.readValue(String.class.getClassLoader());
            assignment.teacherName = (String) src.readValue(String.class.getClassLoader());
            assignment.fullMarks = (Integer) src.readValue(Integer.class.getClassLoader());
            // No cast: the value comes back with the type it was written with, or null.
            assignment.marksObtained = src.readValue(Object.class.getClassLoader());
            assignment.remarksFromTeacher = (String) src.readValue(String.class.getClassLoader());
            assignment.fileName = (String) src.readValue(String.class.getClassLoader());
            assignment.assignedDateAD = (String) src.readValue(String.class.getClassLoader());
            assignment.lastDateOfSubmissionAD = (String) src.readValue(String.class.getClassLoader());
            assignment.subjectName = (String) src.readValue(String.class.getClassLoader());
            assignment.className = (String) src.readValue(String.class.getClassLoader());
            assignment.referencesLink = (String) src.readValue(String.class.getClassLoader());
            assignment.studentResponse = (String) src.readValue(String.class.getClassLoader());
            assignment.assignmentID = (Integer) src.readValue(int.class.getClassLoader());
            return assignment;
        }

        @Override
        public Assignment[] newArray(int size) {
            // Returns an array of the given size with every slot null, as the Creator contract
            // expects.
            return new Assignment[size];
        }
    };


}
