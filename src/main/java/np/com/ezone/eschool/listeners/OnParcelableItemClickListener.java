/*
 * Callback for list item clicks that passes the clicked item object.
 */
package np.com.ezone.eschool.listeners;

public interface OnParcelableItemClickListener {
    void onItemClickListener(Object object);
}
