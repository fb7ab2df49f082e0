/*
 * Holds one calendar event that Gson maps from JSON and makes it Parcelable. Its fields are two
 * int identifiers, start and end dates kept as plain strings, a title and a message, two booleans
 * and an int repeat value. writeToParcel and CREATOR.createFromParcel handle the nine fields in
 * declaration order, and the two methods must keep the same order.
 */
package np.com.ezone.eschool.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventCalendar implements Parcelable {

    @Expose
    @SerializedName("EventID")
    private int eventID;
    @Expose
    @SerializedName("UserID")
    private int userID;
    /**
     * Dates stay as the raw strings received; nothing here parses or checks their format.
     */
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("EndDate")
    private String endDate;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("IsAlldayEvent")
    private boolean isAlldayEvent;
    @Expose
    @SerializedName("IsPublicEvent")
    private boolean isPublicEvent;
    @Expose
    @SerializedName("EventRepeat")
    private int eventRepeat;

    public int getEventID() {
        return eventID;
    }

    public void setEventID(int eventID) {
        this.eventID = eventID;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The boolean getters keep the field's "Is" prefix after the accessor's "is", which gives
     * isIsAlldayEvent and isIsPublicEvent.
     */
    public boolean isIsAlldayEvent() {
        return isAlldayEvent;
    }

    public void setIsAlldayEvent(boolean isAlldayEvent) {
        this.isAlldayEvent = isAlldayEvent;
    }

    public boolean isIsPublicEvent() {
        return isPublicEvent;
    }

    public void setIsPublicEvent(boolean isPublicEvent) {
        this.isPublicEvent = isPublicEvent;
    }

    public int getEventRepeat() {
        return eventRepeat;
    }

    public void setEventRepeat(int eventRepeat) {
        this.eventRepeat = eventRepeat;
    }

    /**
     * Parcel finds this object by the name CREATOR when it rebuilds an EventCalendar from
     * parcelled data.
     */
    public static final Parcelable.Creator<EventCalendar> CREATOR = new Creator<EventCalendar>() {

        public EventCalendar createFromParcel(Parcel in) {
            EventCalendar instance = new EventCalendar();
            // Each readValue returns an Object. The (int) and (boolean) casts unbox the Integer or
            // Boolean that writeValue stored. Reads follow the write order in writeToParcel
            // exactly, so a new field must go into the same slot in both methods.
            instance.eventID = ((int) in.readValue((int.class.getClassLoader())));
            instance.userID = ((int) in.readValue((int.class.getClassLoader())));
            instance.startDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.endDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.message = ((String) in.readValue((String.class.getClassLoader())));
            instance.isAlldayEvent = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.isPublicEvent = ((boolean) in.readValue((boolean.class.getClassLoader())));
            instance.eventRepeat = ((int) in.readValue((int.class.getClassLoader())));
            return instance;
        }

        // Gives Parcel a typed array of the requested size when it reads an array of EventCalendar
        // values.
        @Override
        public EventCalendar[] newArray(int size) {
            return new EventCalendar[size];
        }
    };

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The ints and booleans are autoboxed before writeValue, which tags each value with its type.
     * This order defines the order createFromParcel reads in.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(eventID);
        dest.writeValue(userID);
        dest.writeValue(startDate);
        dest.writeValue(endDate);
        dest.writeValue(title);
        dest.writeValue(message);
        dest.writeValue(isAlldayEvent);
        dest.writeValue(isPublicEvent);
        dest.writeValue(eventRepeat);
    }
}
