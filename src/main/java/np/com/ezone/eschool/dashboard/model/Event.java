/*
 * A calendar event: name, date as text, remaining days and a holiday flag, each with a getter and
 * setter.
 */
package np.com.ezone.eschool.dashboard.model;

public class Event {

    private String eventName;
    private String eventDate;
    private int remainingDays;
    private boolean isHoliday;

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventDate() {
        return eventDate;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    /**
     * Named getIsHoliday, not isHoliday, so code reading the flag must use this name.
     */
    public boolean getIsHoliday() {
        return isHoliday;
    }

    public void setIsHoliday(boolean isHoliday) {
        this.isHoliday = isHoliday;
    }
}
