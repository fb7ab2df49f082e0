package np.com.ezone.eschool.fee;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class FeeActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.fees_and_payments;
    }
}
