package np.com.ezone.eschool.award;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class AwardActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.award;
    }
}
