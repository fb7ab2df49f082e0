package np.com.ezone.eschool;

public class ConfigUrl {
    // The school server of this machine unless the system properties point elsewhere
    public static String AUTH_URL = System.getProperty("eschool.authUrl", "http://127.0.0.1:8080/token");
    /**
     * both are read once, when the class first loads; a property set after that has no effect
     */
    public static String RESOURCE_URL = System.getProperty("eschool.resourceUrl", "http://127.0.0.1:8080/api/");
}
