package np.com.ezone.eschool.generic;

public interface Presenter {
    void onDestroy();
}
