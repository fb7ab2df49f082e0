/*
 * Lists GPS history points for the vehicle ID passed in the intent, showing each point's
 * timestamp, its latitude and longitude, and its speed.
 */
package np.com.ezone.eschool.bus.filter;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseListActivity;
import np.com.ezone.eschool.generic.ListInteractor;
import np.com.ezone.eschool.model.VehicleHistory;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.EndPoint;

import retrofit2.Call;

public class BusHistoryActivity extends BaseListActivity<VehicleHistory> {

    @Override
    public ListInteractor.ListCall<VehicleHistory> getListCall() {
        return new ListInteractor.ListCall<VehicleHistory>() {
            @Override
            public Call<List<VehicleHistory>> create(ApiServiceInterface service) {
                // The ID is read when the call is created and appended to the history URL; without
                // the "VEHICLE_ID" extra it defaults to 0.
                return service.getVehicleHistory(EndPoint.VEHICLE_HISTORY.getURL() + getIntent().getIntExtra("VEHICLE_ID", 0));
            }
        };
    }

    @Override
    public void bind(VehicleHistory item, ItemViewHolder holder) {
        // The GPS timestamp is shown exactly as the server sends it, with no date conversion.
        holder.itemTitleTv.setText(item.getGpsDateTime());
        holder.itemSubTitleLeftTv.setText(item.getLatitude() + ", " + item.getLongitude());
        holder.itemInfoRightTv.setText(getString(R.string.speed, item.getSpeed()));
    }

    @Override
    public int getToolbarTitle() {
        return R.string.tracking;
    }
}
