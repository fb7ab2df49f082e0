/*
 * Holds one lecture note record decoded from JSON by Gson, where each @SerializedName key fills
 * the matching field, and lets it travel between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the eight fields in the same order, because a Parcel is
 * read back by position. The getters for name, description, file name, upload date, teacher and
 * subject turn a null field into an empty string, while getClassName and getReferencesLink pass
 * null through.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LectureNote implements Parcelable {

    @SerializedName("LectureNoteName")
    @Expose
    private String lectureNoteName;

    @SerializedName("LectureNoteDescription")
    @Expose
    private String lectureNoteDescription;

    @SerializedName("LectureNoteFileName")
    @Expose
    private String lectureNoteFileName;

    @SerializedName("UploadedDateAD")
    @Expose
    private String uploadedDateAD;

    @SerializedName("TeacherName")
    @Expose
    private String teacherName;

    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    @SerializedName("ClassName")
    @Expose
    private String className;

    @SerializedName("ReferencesLink")
    @Expose
    private String referencesLink;

    /**
     * No args constructor for use in serialization
     */
    public LectureNote() {
    }

    /**
     * Returns "" instead of null when the JSON lacked the key or carried null. The next five
     * getters follow the same null-to-empty rule.
     */
    public String getLectureNoteName() {
        return lectureNoteName == null ? "" : lectureNoteName;
    }

    public void setLectureNoteName(String lectureNoteName) {
        this.lectureNoteName = lectureNoteName;
    }

    public String getLectureNoteDescription() {
        return lectureNoteDescription == null ? "" : lectureNoteDescription;
    }

    public void setLectureNoteDescription(String lectureNoteDescription) {
        this.lectureNoteDescription = lectureNoteDescription;
    }

    public String getLectureNoteFileName() {
        return lectureNoteFileName == null ? "" : lectureNoteFileName;
    }

    public void setLectureNoteFileName(String lectureNoteFileName) {
        this.lectureNoteFileName = lectureNoteFileName;
    }

    public String getUploadedDateAD() {
        return uploadedDateAD == null ? "" : uploadedDateAD;
    }

    public void setUploadedDateAD(String uploadedDateAD) {
        this.uploadedDateAD = uploadedDateAD;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSubjectName() {
        return subjectName == null ? "" : subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Unlike the getters above, this returns the raw field, so it yields null when the key was
     * absent. getReferencesLink behaves the same way.
     */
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
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag and accepts null, so absent fields come
        // back as null after the round trip. The write order here is the read order in
        // createFromParcel.
        dest.writeValue(lectureNoteName);
        dest.writeValue(lectureNoteDescription);
        dest.writeValue(lectureNoteFileName);
        dest.writeValue(uploadedDateAD);
        dest.writeValue(teacherName);
        dest.writeValue(subjectName);
        dest.writeValue(className);
        dest.writeValue(referencesLink);
    }

    public static final Creator<LectureNote> CREATOR = new Creator<LectureNote>() {
        @Override
        public LectureNote createFromParcel(Parcel in) {
            // Builds the object through the no-arg constructor and assigns fields directly,
            // bypassing the setters. Each readValue must match the position of its writeValue, or
            // values land in the wrong field.
            LectureNote item = new LectureNote();
            item.lectureNoteName = (String) in.readValue(String.class.getClassLoader());
            item.lectureNoteDescription = (String) in.readValue(String.class.getClassLoader());
            item.lectureNoteFileName = (String) in.readValue(String.class.getClassLoader());
            item.uploadedDateAD = (String) in.readValue(String.class.getClassLoader());
            item.teacherName = (String) in.readValue(String.class.getClassLoader());
            item.subjectName = (String) in.readValue(String.class.getClassLoader());
            item.className = (String) in.readValue(String.class.getClassLoader());
            item.referencesLink = (String) in.readValue(String.class.getClassLoader());
            return item;
        }

        @Override
        public LectureNote[] newArray(int size) {
            // The framework calls this to allocate typed arrays when unparcelling, and every
            // element starts as null.
            return (new LectureNote[size]);
        }
    };

}
