/*
 * Mutable holder for a leave request: leave type, the id the request goes to, a date range,
 * remarks and a half-day choice, with getters and setters and no other behaviour.
 */
package np.com.ezone.eschool.model;

public class LeaveEmpRequest {
    /**
     * Field names start with capitals and carry no SerializedName, so a reflection-based
     * serializer such as Gson with default naming uses them as keys exactly as written, for
     * example LeaveTypeID; renaming a field changes its key. The two int fields start at 0.
     */
    private int LeaveTypeID;
    private int RequestToID;
    private String FromDate;
    private String ToDate;
    private String Remarks;
    /**
     * Boxed Boolean, so it stays null until setIsHalfDay is called.
     */
    private Boolean IsHalfDay;
    /**
     * Free text; nothing in this class ties its value to IsHalfDay.
     */
    private String HalfType;


    public int getLeaveTypeID() {
        return LeaveTypeID;
    }

    public int getRequestToID() {
        return RequestToID;
    }

    public String getFromDate() {
        return FromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public String getRemarks() {
        return Remarks;
    }

    public Boolean getIsHalfDay() {
        return IsHalfDay;
    }

    public String getHalfType() {
        return HalfType;
    }

    public void setLeaveTypeID(int leaveTypeID) {
        LeaveTypeID = leaveTypeID;
    }

    public void setRequestToID(int requestToID) {
        RequestToID = requestToID;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setIsHalfDay(Boolean isHalfDay) {
        IsHalfDay = isHalfDay;
    }

    public void setHalfType(String halfType) {
        HalfType = halfType;
    }
}
