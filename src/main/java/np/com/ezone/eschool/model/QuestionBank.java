/*
 * Describes one question-bank file: exam name, year and session, the file name, who uploaded it
 * and when, and the subject code and name. All eight are strings that Gson fills from JSON. As a
 * Parcelable, a record can be passed between components: writeToParcel writes the eight fields in
 * one order and CREATOR reads them back in that order. toString prints every field by reflection.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class QuestionBank implements Parcelable {

    @Expose
    @SerializedName("ExamName")
    private String examName;

    @Expose
    @SerializedName("ExamYear")
    private String examYear;

    @Expose
    @SerializedName("ExamSession")
    private String examSession;

    @Expose
    @SerializedName("FileName")
    private String fileName;

    @Expose
    @SerializedName("UploadedBy")
    private String uploadedBy;

    /**
     * The AD suffix is part of the JSON key. The value is kept as the string received, with no
     * date parsing.
     */
    @Expose
    @SerializedName("UploadedDateAD")
    private String uploadedDateAD;

    @Expose
    @SerializedName("SubjectCode")
    private String subjectCode;

    @Expose
    @SerializedName("SubjectName")
    private String subjectName;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamYear() {
        return examYear;
    }

    public void setExamYear(String examYear) {
        this.examYear = examYear;
    }

    public String getExamSession() {
        return examSession;
    }

    public void setExamSession(String examSession) {
        this.examSession = examSession;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUploadedBy() {
        return uploadedBy;
    }

    public void setUploadedBy(String uploadedBy) {
        this.uploadedBy = uploadedBy;
    }

    public String getUploadedDateAD() {
        return uploadedDateAD;
    }

    public void setUploadedDateAD(String uploadedDateAD) {
        this.uploadedDateAD = uploadedDateAD;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public String toString() {
        // reflectionToString lists the class name and each field with its value, such as
        // examName=..., so fields added later appear without editing this method.
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order fixes the read order in CREATOR. Any new field must be added in both
        // places at the same position.
        parcel.writeValue(examName);
        parcel.writeValue(examYear);
        parcel.writeValue(examSession);
        parcel.writeValue(fileName);
        parcel.writeValue(uploadedBy);
        parcel.writeValue(uploadedDateAD);
        parcel.writeValue(subjectCode);
        parcel.writeValue(subjectName);
    }

    @Override
    public int describeContents() {
        // Returns 0 as no field is a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<QuestionBank> CREATOR = new Parcelable.Creator<QuestionBank>() {
        // Reads the eight strings in the order writeToParcel wrote them. A field written as null
        // is read back as null, so nulls survive the round trip.
        public QuestionBank createFromParcel(Parcel parcel) {
            QuestionBank item = new QuestionBank();
            item.examName = ((String) parcel.readValue((String.class.getClassLoader())));
            item.examYear = ((String) parcel.readValue((String.class.getClassLoader())));
            item.examSession = ((String) parcel.readValue((String.class.getClassLoader())));
            item.fileName = ((String) parcel.readValue((String.class.getClassLoader())));
            item.uploadedBy = ((String) parcel.readValue((String.class.getClassLoader())));
            item.uploadedDateAD = ((String) parcel.readValue((String.class.getClassLoader())));
            item.subjectCode = ((String) parcel.readValue((String.class.getClassLoader())));
            item.subjectName = ((String) parcel.readValue((String.class.getClassLoader())));
            return item;
        }

        // Allocates an array of the requested size with every slot null, for the framework to
        // fill.
        public QuestionBank[] newArray(int size) {
            return (new QuestionBank[size]);
        }
    };
}
