package np.com.ezone.eschool.lecturenote;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class LectureNoteActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.lecture_note;
    }
}
