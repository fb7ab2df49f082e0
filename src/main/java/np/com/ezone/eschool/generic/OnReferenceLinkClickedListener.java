package np.com.ezone.eschool.generic;

public interface OnReferenceLinkClickedListener {
    void setOnReferenceLinkClickedListener(String name);
}
