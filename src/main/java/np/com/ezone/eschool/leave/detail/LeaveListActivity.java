/*
 * Lists leave reports in a generic list screen. The request is built from four string extras of
 * the launching intent, and each report is bound to one row.
 */
package np.com.ezone.eschool.leave.detail;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.LeaveReport;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;

public class LeaveListActivity extends BaseListActivity<LeaveReport> {

    @Override
    public ListInteractor.ListCall<LeaveReport> getListCall() {
        return new ListInteractor.ListCall<LeaveReport>() {
            @Override
            public Call<List<LeaveReport>> create(ApiServiceInterface service) {
                // Each extra is read at the moment the call is created; a missing extra is passed
                // as null.
                return service.leaveReport(EndPoint.LEAVE_REQUEST.getURL(), getIntent().getStringExtra("SEMESTERCODE"),
                        getIntent().getStringExtra("STUDENTNAME"), getIntent().getStringExtra("FROMDATE"), getIntent().getStringExtra("TODATE"));
            }
        };
    }

    @Override
    public void bind(LeaveReport item, ItemViewHolder holder) {
        // Rows show the student name, the cause, the leave date range and the request status.
        holder.itemTitleTv.setText(item.getStudentName());
        holder.itemSubTitleLeftTv.setText(item.getCause());
        // Both ends of the range go through Utility.convertDate and are joined with " - ".
        holder.itemInfoLeftTv.setText(Utility.convertDate(item.getLeaveFromDateAD()) + " - " + Utility.convertDate(item.getLeaveToDateAD()));
        holder.itemInfoRightTv.setText(item.getRequestStatus());
    }

    @Override
    public int getToolbarTitle() {
        return R.string.leave;
    }
}
