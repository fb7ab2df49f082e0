package np.com.ezone.eschool.educationallink;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class EducationalLinkActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.educational_link;
    }
}
