package np.com.ezone.eschool.timetable;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class TimeTableActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.timetable;
    }
}
