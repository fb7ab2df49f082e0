/*
 * Binds a response with two lists under the JSON keys Table and Table1. It has getters only, so
 * Gson fills both lists, and a list is null when its key is absent.
 */
package np.com.ezone.eschool.model;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class PeriodWiseReport {

    @SerializedName("Table")
    private List<AttendancePeriodWise> table;
    @SerializedName("Table1")
    private List<Table1> table1;

    public List<AttendancePeriodWise> getTable() {
        return table;
    }

    public List<Table1> getTable1() {
        return table1;
    }
}
