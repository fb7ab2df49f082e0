/*
 * What the bus filter presenter can ask the screen to do: refill the two spinners, show a message,
 * or open a vehicle's history.
 */
package np.com.ezone.eschool.bus.filter;

import java.util.List;

import np.com.ezone.eschool.model.TextValue;

public interface BusFilterView {

    void setRoutes(List<TextValue> routes);

    void setVehicles(List<TextValue> vehicles);

    void showMessage(CharSequence message);

    void showVehicleHistory(int vehicleId);
}
