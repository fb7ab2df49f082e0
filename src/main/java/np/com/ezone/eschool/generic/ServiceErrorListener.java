package np.com.ezone.eschool.generic;

public interface ServiceErrorListener {
    void serviceError(String title, String message);
}
