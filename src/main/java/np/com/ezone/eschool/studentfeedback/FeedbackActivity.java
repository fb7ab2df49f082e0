/*
 * Shows two tabs under the student feedback title: a FeedbackSendFragment labelled send, then a
 * FeedbackFilterFragment labelled view.
 */
package np.com.ezone.eschool.studentfeedback;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseTabActivity;
import np.com.ezone.eschool.studentfeedback.filter.FeedbackFilterFragment;
import np.com.ezone.eschool.studentfeedback.send.FeedbackSendFragment;

public class FeedbackActivity extends BaseTabActivity {

    @Override
    public void addTabs(TabAdapter adapter) {
        // New fragment instances are created each time addTabs runs.
        adapter.addFragment(new FeedbackSendFragment(), R.string.send);
        adapter.addFragment(new FeedbackFilterFragment(), R.string.view);
    }

    @Override
    public int getToolbarTitle() {
        return R.string.student_feedback;
    }
}
