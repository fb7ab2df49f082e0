/*
 * Contract for loading bus routes and vehicles, with results and failures reported through one
 * listener that also receives service errors.
 */
package np.com.ezone.eschool.bus.filter;

import java.util.List;

import np.com.ezone.eschool.generic.ServiceErrorListener;
import np.com.ezone.eschool.model.Route;
import np.com.ezone.eschool.model.Vehicle;

public interface BusFilterInteractor {

    interface BusFilterListener extends ServiceErrorListener {
        void onRoutesSuccess(List<Route> routes);

        void onVehiclesSuccess(List<Vehicle> vehicles);

        void onFailure(CharSequence message);
    }

    /**
     * The listener gets onRoutesSuccess or onFailure.
     */
    void getRoutes(BusFilterListener listener);

    void getVehicles(int routeId, BusFilterListener listener);

    /**
     * This shares onVehiclesSuccess with getVehicles, so the caller can't tell which request
     * produced the list.
     */
    void getStudentVehicles(int studentId, BusFilterListener listener);
}
