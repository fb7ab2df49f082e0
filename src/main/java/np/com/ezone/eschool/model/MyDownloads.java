package np.com.ezone.eschool.model;

public class MyDownloads {
    /**
     * Column-name constants for these fields. id has no constant, and UNIQUE_ID matches no field
     * of this class.
     */
    public static final String COLUMN_NAME = "NAME";
    public static final String COLUMN_URL = "URL";
    public static final String COLUMN_PATH = "PATH";
    public static final String UNIQUE_ID = "UNIQUE_ID";

    private int id;
    private String name;
    private String url;
    private String path;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
