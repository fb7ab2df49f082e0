/*
 * Maps one JSON row of monthly attendance, with the month name and counts of working, present and
 * absent days. It has getters only, so Gson sets the fields by reflection.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.SerializedName;

public class AttendanceSchoolGraphResponse {

    @SerializedName("MonthName")
    private String monthName;
    /**
     * Primitive ints, so a count missing from the response reads as 0, not null.
     */
    @SerializedName("WorkingDays")
    private int workingDays;
    @SerializedName("PresentDays")
    private int presentDays;
    @SerializedName("AbsentDays")
    private int absentDays;

    public String getMonthName() {
        return monthName;
    }

    public int getWorkingDays() {
        return workingDays;
    }

    public int getPresentDays() {
        return presentDays;
    }

    public int getAbsentDays() {
        return absentDays;
    }
}
