/*
 * Holds the event list; MainActivity adds it as one dashboard card only when the list is not
 * empty.
 */
package np.com.ezone.eschool.dashboard.model;

import java.util.List;

public class Events {

    private List<Event> event;

    public List<Event> getEvent() {
        return event;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }
}
