package np.com.ezone.eschool.StudentMarksEntry;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class MarksEntrySchoolActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.marksEntry;
    }
}
