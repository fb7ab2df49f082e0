/*
 * Describes one syllabus file: its file name, uploader, upload date string, and subject name and
 * code, all filled from JSON by Gson. As a Parcelable it can be passed between components.
 * writeToParcel writes the five fields in order and CREATOR reads them back in that same order.
 * toString builds its text by reflection over the fields.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang.builder.ToStringBuilder;

public class Syllabus implements Parcelable {

    @Expose
    @SerializedName("FileName")
    private String fileName;

    @Expose
    @SerializedName("UploadedBy")
    private String uploadedBy;

    @Expose
    @SerializedName("UploadedDateAD")
    private String uploadedDateAD;

    @Expose
    @SerializedName("SubjectName")
    private String subjectName;

    @Expose
    @SerializedName("SubjectCode")
    private String subjectCode;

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

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    @Override
    public String toString() {
        // Lists the class name and each field with its value, so fields added later are included
        // without changes here.
        return ToStringBuilder.reflectionToString(this);
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order must match the reads in CREATOR, because Parcel values carry no field names.
        parcel.writeValue(fileName);
        parcel.writeValue(uploadedBy);
        parcel.writeValue(uploadedDateAD);
        parcel.writeValue(subjectName);
        parcel.writeValue(subjectCode);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    public static final Parcelable.Creator<Syllabus> CREATOR = new Parcelable.Creator<Syllabus>() {
        // Reads the five strings back in write order. A field written as null comes back as null.
        public Syllabus createFromParcel(Parcel parcel) {
            Syllabus item = new Syllabus();
            item.fileName = ((String) parcel.readValue((String.class.getClassLoader())));
            item.uploadedBy = ((String) parcel.readValue((String.class.getClassLoader())));
            item.uploadedDateAD = ((String) parcel.readValue((String.class.getClassLoader())));
            item.subjectName = ((String) parcel.readValue((String.class.getClassLoader())));
            item.subjectCode = ((String) parcel.readValue((String.class.getClassLoader())));
            return item;
        }

        // Returns an array of the given size with null slots.
        public Syllabus[] newArray(int size) {
            return (new Syllabus[size]);
        }
    };
}
