/*
 * Holds one notification as plain string fields, each with a getter and a setter: id, title,
 * description, company, user, date-time and module. None of the fields carry JSON annotations, so
 * any Gson mapping uses the field names as keys. The id and date-time are strings as well, so
 * sorting by them compares text, not numbers or times.
 */
package np.com.ezone.eschool.notification.model;

public class Notification {

    private String id;
    private String notificationTitle;
    private String notificationDescription;
    private String notificationCompany;
    private String notificationUser;
    /**
     * Kept as text exactly as supplied; nothing in this class parses or checks it.
     */
    private String notificationDateTime;
    private String notificationModule;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationDescription() {
        return notificationDescription;
    }

    public void setNotificationDescription(String notificationDescription) {
        this.notificationDescription = notificationDescription;
    }

    public String getNotificationCompany() {
        return notificationCompany;
    }

    public void setNotificationCompany(String notificationCompany) {
        this.notificationCompany = notificationCompany;
    }

    public String getNotificationUser() {
        return notificationUser;
    }

    public void setNotificationUser(String notificationUser) {
        this.notificationUser = notificationUser;
    }

    public String getNotificationDateTime() {
        return notificationDateTime;
    }

    public void setNotificationDateTime(String notificationDateTime) {
        this.notificationDateTime = notificationDateTime;
    }

    public String getNotificationModule() {
        return notificationModule;
    }

    public void setNotificationModule(String notificationModule) {
        this.notificationModule = notificationModule;
    }
}
