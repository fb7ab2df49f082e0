/*
 * Lists the school attendance graph data as one row per entry, with the month name, the present
 * days out of the working days, and the absent days. The base list activity fetches the data
 * through the call built here and hands each item to bind.
 */
package np.com.ezone.eschool.attendanceschool.home;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.AttendanceSchoolGraphResponse;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;

import retrofit2.Call;

// the signed-in student's school attendance, month by month
public class AttendanceSchoolHomeActivity extends BaseListActivity<AttendanceSchoolGraphResponse> {

    @Override
    public ListInteractor.ListCall<AttendanceSchoolGraphResponse> getListCall() {
        return new ListInteractor.ListCall<AttendanceSchoolGraphResponse>() {
            @Override
            public Call<List<AttendanceSchoolGraphResponse>> create(ApiServiceInterface service) {
                // The whole endpoint URL is passed as is, so the request takes no student or month
                // parameters from this screen.
                return service.getSchoolGraphData(EndPoint.ATTENDANCE_REPORTS_GRAPH_SCHOOL.getURL());
            }
        };
    }

    @Override
    public void bind(AttendanceSchoolGraphResponse item, ItemViewHolder holder) {
        holder.itemTitleTv.setText(item.getMonthName());
        // Both counts are filled into the present_of_working format string in this order, present
        // days first and working days second.
        holder.itemSubTitleLeftTv.setText(getString(R.string.present_of_working, item.getPresentDays(), item.getWorkingDays()));
        holder.itemInfoLeftTv.setText(getString(R.string.absent_days, item.getAbsentDays()));
    }

    @Override
    public int getToolbarTitle() {
        return R.string.attendance_school;
    }
}
