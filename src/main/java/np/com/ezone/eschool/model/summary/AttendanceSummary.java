/*
 * Maps an attendance summary response with three parts: rows as maps from column name to value
 * under Summary, a single Columns string, and a list of WorkingDay entries.
 */
package np.com.ezone.eschool.model.summary;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class AttendanceSummary {

    /**
     * Gson stores JSON numbers in these maps as Double, so a count of 5 reads back as 5.0.
     */
    @SerializedName("Summary")
    private List<HashMap<String, Object>> summary;
    @SerializedName("Columns")
    private String columns;
    @SerializedName("WorkingDays")
    private List<WorkingDay> workingDays;

    public List<HashMap<String, Object>> getSummary() {
        return summary;
    }

    public String getColumns() {
        return columns;
    }

    public List<WorkingDay> getWorkingDays() {
        return workingDays;
    }

    @Override
    public String toString() {
        // Serialises the whole object, nested lists included, back to JSON text with a new Gson on
        // each call.
        return new Gson().toJson(this);
    }
}
