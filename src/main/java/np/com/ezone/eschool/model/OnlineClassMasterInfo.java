/*
 * Splits the online class listing from one JSON response into today's classes and upcoming
 * classes, each a list of OnlineClassInfo entries. Both lists stay null until they are set or
 * decoded from a payload holding Today or Upcoming.
 */
package np.com.ezone.eschool.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OnlineClassMasterInfo {

    @SerializedName("Today")
    @Expose
    private List<OnlineClassInfo> today = null;

    @SerializedName("Upcoming")
    @Expose
    private List<OnlineClassInfo> upcoming = null;

    public OnlineClassMasterInfo() {
    }

    public void setToday(List<OnlineClassInfo> today) {

        this.today = today;
    }

    public void setUpcoming(List<OnlineClassInfo> upcoming) {

        this.upcoming = upcoming;
    }

    public List<OnlineClassInfo> getToday() {

        return today;
    }

    public List<OnlineClassInfo> getUpcoming() {

        return upcoming;
    }
}
