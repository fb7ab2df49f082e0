package np.com.ezone.eschool.timetable;

import java.util.List;
import java.util.Map;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.timetable.model.TimeTable;

import retrofit2.Call;

public class TimeTableActivity extends BaseListActivity<Object> {

    @Override
    public ListInteractor.GroupCall<TimeTable> getGroupCall() {
        return new ListInteractor.GroupCall<TimeTable>() {
            @Override
            public Call<Map<String, List<TimeTable>>> create(ApiServiceInterface service) {
                return service.getTimeTable(EndPoint.TIMETABLE.getURL());
            }
        };
    }

    @Override
    public void bind(Object item, ItemViewHolder holder) {
        TimeTable entry = (TimeTable) item;
        holder.itemTitleTv.setText(entry.getSubjectName());
        holder.itemSubTitleLeftTv.setText(entry.getTeacherName());
        holder.itemInfoLeftTv.setText(entry.getPeriodName());
        holder.itemInfoRightTv.setText(entry.getStartTime() + " - " + entry.getEndTime());
    }

    @Override
    public int getToolbarTitle() {
        return R.string.timetable;
    }
}
