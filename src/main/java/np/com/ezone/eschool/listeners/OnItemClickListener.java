/*
 * Callback for list item clicks, by position or by ID string.
 */
package np.com.ezone.eschool.listeners;

public interface OnItemClickListener {
    void onItemClickListener(int position);
    void onItemClickListener(String Id);
}
