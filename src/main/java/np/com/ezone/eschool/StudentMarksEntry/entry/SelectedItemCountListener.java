/*
 * Callback taking a checked-item count and a total item count.
 */
package np.com.ezone.eschool.StudentMarksEntry.entry;

public interface SelectedItemCountListener {
    void onSelectedItemCountListener(final int checkedItemCount, final int itemCount);
}
