/*
 * Lists feedback entries filtered by values passed in the launching intent. getListCall forwards
 * the SEMESTERCODE, STUDENTNAME and FEEDBACKDATE extras to feedbackReport. bind shows each entry's
 * title, detail, converted creation date and full name.
 */
package np.com.ezone.eschool.studentfeedback.list;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.Feedback;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;

public class FeedbackListActivity extends BaseListActivity<Feedback> {

    @Override
    public ListInteractor.ListCall<Feedback> getListCall() {
        return new ListInteractor.ListCall<Feedback>() {
            @Override
            public Call<List<Feedback>> create(ApiServiceInterface service) {
                // The extras are read when the call is created, not when the factory is made.
                // getStringExtra returns null for any extra the caller left out, and that null is
                // passed straight to the service.
                return service.feedbackReport(EndPoint.STUDENT_FEEDBACK.getURL(), getIntent().getStringExtra("SEMESTERCODE"),
                        getIntent().getStringExtra("STUDENTNAME"), getIntent().getStringExtra("FEEDBACKDATE"));
            }
        };
    }

    @Override
    public void bind(Feedback item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getFeedBackTitle());
        holder.itemSubTitleLeftTv.setText(item.getFeedBackDetail());
        holder.itemInfoLeftTv.setText(Utility.convertDate(item.getCreatedDateAD()));
        holder.itemInfoRightTv.setText(item.getFullName());
    }

    @Override
    public int getToolbarTitle() {
        return R.string.student_feedback;
    }
}
