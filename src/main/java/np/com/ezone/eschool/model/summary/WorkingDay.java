/*
 * Maps one subject's SubjectName together with its WorkingDays count from JSON.
 */
package np.com.ezone.eschool.model.summary;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class WorkingDay {

    @SerializedName("SubjectName")
    private String subjectName;
    /**
     * Boxed Integer, so a missing count arrives as null, and unboxing it would throw a
     * NullPointerException.
     */
    @SerializedName("WorkingDays")
    private Integer workingDays;

    public String getSubjectName() {
        return subjectName;
    }

    public Integer getWorkingDays() {
        return workingDays;
    }

    @Override
    public String toString() {
        // Returns the object as JSON text, built with a new Gson on each call.
        return new Gson().toJson(this);
    }
}
