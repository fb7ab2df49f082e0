/*
 * Describes one period of attendance from JSON through Gson: the staff member and subject, the
 * period and day names, the attendance date in two string forms, the pedagogy, the program
 * semester code, and start, end and duration. Each value is stored and returned as given; no field
 * is computed from another. StaffID and PedagogyID are Integer and may be null, while
 * periodTimeInMinute is a primitive int that reads 0 when its key is absent.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendancePeriodWise {
    /**
     * Null when the JSON lacks EmpName; getEmpName returns it unchanged.
     */
    @SerializedName("EmpName")
    @Expose
    private String empName;
    @SerializedName("StaffID")
    @Expose
    private Integer staffID;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("PeriodName")
    @Expose
    private String periodName;
    @SerializedName("DayName")
    @Expose
    private String dayName;
    @SerializedName("DateOfAttendanceAD")
    @Expose
    private String dateOfAttendanceAD;
    /**
     * Kept apart from dateOfAttendanceAD: setting either leaves the other unchanged, so a caller
     * that edits one must edit both to keep them matching.
     */
    @SerializedName("DateOfAttendanceBS")
    @Expose
    private String dateOfAttendanceBS;
    @SerializedName("PedagogyName")
    @Expose
    private String pedagogyName;
    @SerializedName("PedagogyID")
    @Expose
    private Integer pedagogyID;
    @SerializedName("ProgramSemesterCode")
    @Expose
    private String programSemesterCode;
    /**
     * Primitive int: an absent or null PeriodTimeInMinute leaves 0, so a zero-length period cannot
     * be told apart from a missing value.
     */
    @SerializedName("PeriodTimeInMinute")
    @Expose
    private int periodTimeInMinute;
    /**
     * StartTime and EndTime are raw strings, and periodTimeInMinute is not derived from them; a
     * period from 10:00 to 10:45 carries 45 only if the JSON says so.
     */
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("EndTime")
    @Expose
    private String endTime;

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    /**
     * @return The staffID
     */
    public Integer getStaffID() {
        // May return null; assigning the result to an int unboxes it and throws
        // NullPointerException when the key was missing.
        return staffID;
    }

    /**
     * @param staffID The StaffID
     */
    public void setStaffID(Integer staffID) {
        this.staffID = staffID;
    }

    /**
     * @return The subjectName
     */
    public String getSubjectName() {
        return subjectName;
    }

    /**
     * @param subjectName The SubjectName
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * @return The periodName
     */
    public String getPeriodName() {
        return periodName;
    }

    /**
     * @param periodName The PeriodName
     */
    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }

    /**
     * @return The dayName
     */
    public String getDayName() {
        return dayName;
    }

    /**
     * @param dayName The DayName
     */
    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    /**
     * @return The dateOfAttendanceAD
     */
    public String getDateOfAttendanceAD() {
        return dateOfAttendanceAD;
    }

    /**
     * @param dateOfAttendanceAD The DateOfAttendanceAD
     */
    public void setDateOfAttendanceAD(String dateOfAttendanceAD) {
        this.dateOfAttendanceAD = dateOfAttendanceAD;
    }

    /**
     * @return The dateOfAttendanceBS
     */
    public String getDateOfAttendanceBS() {
        return dateOfAttendanceBS;
    }

    /**
     * @param dateOfAttendanceBS The DateOfAttendanceBS
     */
    public void setDateOfAttendanceBS(String dateOfAttendanceBS) {
        this.dateOfAttendanceBS = dateOfAttendanceBS;
    }

    /**
     * @return The pedagogyName
     */
    public String getPedagogyName() {
        return pedagogyName;
    }

    /**
     * @param pedagogyName The PedagogyName
     */
    public void setPedagogyName(String pedagogyName) {
        this.pedagogyName = pedagogyName;
    }

    /**
     * @return The pedagogyID
     */
    public Integer getPedagogyID() {
        // May return null for the same reason as getStaffID, with the same unboxing risk.
        return pedagogyID;
    }

    /**
     * @param pedagogyID The PedagogyID
     */
    public void setPedagogyID(Integer pedagogyID) {
        this.pedagogyID = pedagogyID;
    }

    /**
     * @return The programSemesterCode
     */
    public String getProgramSemesterCode() {
        return programSemesterCode;
    }

    /**
     * @param programSemesterCode The ProgramSemesterCode
     */
    public void setProgramSemesterCode(String programSemesterCode) {
        this.programSemesterCode = programSemesterCode;
    }

    /**
     * @return The periodTimeInMinute
     */
    public int getPeriodTimeInMinute() {
        // Never null; 0 when the JSON gave no duration.
        return periodTimeInMinute;
    }

    /**
     * @param periodTimeInMinute The PeriodTimeInMinute
     */
    public void setPeriodTimeInMinute(int periodTimeInMinute) {
        this.periodTimeInMinute = periodTimeInMinute;
    }

    /**
     * @return The startTime
     */
    public String getStartTime() {
        return startTime;
    }

    /**
     * @param startTime The StartTime
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * @return The endTime
     */
    public String getEndTime() {
        // Returned as the raw string; nothing here parses it or checks it against startTime.
        return endTime;
    }

    /**
     * @param endTime The EndTime
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
