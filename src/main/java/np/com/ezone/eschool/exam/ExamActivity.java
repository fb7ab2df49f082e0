package np.com.ezone.eschool.exam;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class ExamActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.exam;
    }
}
