package np.com.ezone.eschool.questionbank;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;

public class QuestionActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_empty;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.question_bank;
    }
}
