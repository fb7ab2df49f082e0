/*
 * One dashboard card: a title and a type that can be set, and an info text that can only be read.
 */
package np.com.ezone.eschool.dashboard.model;

public class DashItem {

    private String title;
    private String type;
    private String info;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }
}
