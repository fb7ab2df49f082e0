package np.com.ezone.eschool.generic;

public class BottomContent {
    private String title;
    private String value;

    public BottomContent(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
