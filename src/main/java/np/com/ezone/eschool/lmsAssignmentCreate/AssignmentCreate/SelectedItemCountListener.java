/*
 * Callback reporting how many items are selected out of a total.
 */
package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

public interface SelectedItemCountListener {

    void onSelectedItemCountListener(int count,int totalCount);

}
