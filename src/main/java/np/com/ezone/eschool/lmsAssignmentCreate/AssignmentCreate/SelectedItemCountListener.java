package np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate;

public interface SelectedItemCountListener {

    public void onSelectedItemCountListener(int count,int totalCount);

}
