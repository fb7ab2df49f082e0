/*
 * Fetches attendance graph rows as raw maps and shows each one as a subject with its own and
 * overall values. getListCall supplies the call that the base list uses to load the rows.
 */
package np.com.ezone.eschool.attendance.home;

import java.util.HashMap;
import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.GraphDatum;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;

import retrofit2.Call;

// the signed-in student's attendance per subject against the class's
public class AttendanceHomeActivity extends BaseListActivity<HashMap<String, Object>> {

    @Override
    public ListInteractor.ListCall<HashMap<String, Object>> getListCall() {
        return new ListInteractor.ListCall<HashMap<String, Object>>() {
            @Override
            public Call<List<HashMap<String, Object>>> create(ApiServiceInterface service) {
                return service.getGraphData(EndPoint.ATTENDANCE_REPORTS_GRAPH.getURL());
            }
        };
    }

    @Override
    public void bind(HashMap<String, Object> item, ItemViewHolder holder) {
        GraphDatum datum = new GraphDatum();
        // String.valueOf makes an absent subject show as the text null instead of failing.
        datum.setSubject(String.valueOf(item.get("subject")));
        // Read as Number, so whichever numeric type the map holds is turned into a double.
        datum.setSubjectValue(((Number) item.get("subjectValue")).doubleValue());
        datum.setSubjectOverAllValue(((Number) item.get("subjectOverAllValue")).doubleValue());
        holder.itemTitleTv.setText(datum.getSubject());
        // The doubles fill the resource format strings.
        holder.itemInfoLeftTv.setText(getString(R.string.own_attendance, datum.getSubjectValue()));
        holder.itemInfoRightTv.setText(getString(R.string.overall_attendance, datum.getSubjectOverAllValue()));
    }

    @Override
    public int getToolbarTitle() {
        return R.string.attendance;
    }
}
