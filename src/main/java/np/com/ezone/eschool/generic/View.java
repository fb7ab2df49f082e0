package np.com.ezone.eschool.generic;

public interface View {
    void showProgressBar(int message);

    void hideProgressBar();
}
