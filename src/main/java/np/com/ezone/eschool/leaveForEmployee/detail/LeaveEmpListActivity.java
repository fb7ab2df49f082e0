/*
 * Lists an employee's leave reports for the leave year and leave type chosen earlier. Both IDs
 * arrive as string extras and are parsed to ints when the call is created.
 */
package np.com.ezone.eschool.leaveForEmployee.detail;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.LeaveReport;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;

public class LeaveEmpListActivity extends BaseListActivity<LeaveReport> {

    @Override
    public ListInteractor.ListCall<LeaveReport> getListCall() {
        return new ListInteractor.ListCall<LeaveReport>() {
            @Override
            public Call<List<LeaveReport>> create(ApiServiceInterface service) {
                // Integer.parseInt throws NumberFormatException if either extra is missing or not
                // a whole number, so the launcher must put both as numeric strings.
                return service.leaveEmpReport(EndPoint.LEAVEEMP_SEARCHEMPLEAVE.getURL(), Integer.parseInt(getIntent().getStringExtra("LEAVEYEARID")),
                        Integer.parseInt(getIntent().getStringExtra("LEAVETYPEID")));
            }
        };
    }

    @Override
    public void bind(LeaveReport item, ItemViewHolder holder) {
        // Unlike the student list, the title here is the cause and the subtitle is the
        // description.
        holder.itemTitleTv.setText(item.getCause());
        holder.itemSubTitleLeftTv.setText(item.getDescription());
        holder.itemInfoLeftTv.setText(Utility.convertDate(item.getLeaveFromDateAD()) + " - " + Utility.convertDate(item.getLeaveToDateAD()));
        holder.itemInfoRightTv.setText(item.getRequestStatus());
    }

    @Override
    public int getToolbarTitle() {
        return R.string.empLeave;
    }
}
