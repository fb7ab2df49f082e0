/*
 * Hosts the assignment-creation fragment in the shared single-fragment layout.
 */
package np.com.ezone.eschool.lmsAssignmentCreate;

import android.os.Bundle;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.lmsAssignmentCreate.AssignmentCreate.AssignmentCreateFragment;

public class AssignmentCreateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new AssignmentCreateFragment()).commit();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_fragment;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.assignmentCreate;
    }
}
