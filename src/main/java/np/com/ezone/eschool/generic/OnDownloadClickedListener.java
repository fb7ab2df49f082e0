package np.com.ezone.eschool.generic;

public interface OnDownloadClickedListener {
    void setOnDownloadClickedListener(String filename);
}
