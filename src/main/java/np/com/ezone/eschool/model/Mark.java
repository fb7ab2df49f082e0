/*
 * Holds one subject's result line from a marksheet as Gson maps it from JSON. Full, pass and
 * obtained marks and status are kept as strings exactly as received. It does not implement
 * Parcelable and defines no toString.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mark {

    @SerializedName("SubjectName")
    @Expose
    private String subjectName;

    /**
     * This is a primitive boolean, so it is false when the key is absent from the JSON.
     */
    @SerializedName("Ispracticalmarks")
    @Expose
    private boolean ispracticalmarks;

    @SerializedName("FullMarks")
    @Expose
    private String fullMarks;

    @SerializedName("Passmarks")
    @Expose
    private String passmarks;

    @SerializedName("Obtainedmarks")
    @Expose
    private String obtainedmarks;

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * No args constructor for use in serialization
     */
    public Mark() {
    }

    /**
     * Full-argument constructor for building rows in code. It stores each argument as given with
     * no checks, so it accepts nulls and mark strings that are not numbers.
     */
    public Mark(String subjectName, boolean ispracticalmarks, String fullMarks, String passmarks, String obtainedmarks, String status) {
        this.subjectName = subjectName;
        this.ispracticalmarks = ispracticalmarks;
        this.fullMarks = fullMarks;
        this.passmarks = passmarks;
        this.obtainedmarks = obtainedmarks;
        this.status = status;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isIspracticalmarks() {
        return ispracticalmarks;
    }

    public void setIspracticalmarks(boolean ispracticalmarks) {
        this.ispracticalmarks = ispracticalmarks;
    }

    public String getFullMarks() {
        return fullMarks;
    }

    public void setFullMarks(String fullMarks) {
        this.fullMarks = fullMarks;
    }

    public String getPassmarks() {
        return passmarks;
    }

    public void setPassmarks(String passmarks) {
        this.passmarks = passmarks;
    }

    public String getObtainedmarks() {
        return obtainedmarks;
    }

    public void setObtainedmarks(String obtainedmarks) {
        this.obtainedmarks = obtainedmarks;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
