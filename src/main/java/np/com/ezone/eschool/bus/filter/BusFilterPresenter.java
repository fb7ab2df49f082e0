/*
 * Actions the bus filter screen asks for: loading lists and opening a vehicle.
 */
package np.com.ezone.eschool.bus.filter;

import np.com.ezone.eschool.generic.Presenter;

public interface BusFilterPresenter extends Presenter {

    void getRoutes();

    void getVehicles(int routeId);

    void getStudentVehicles(int studentId);

    void viewVehicle(int vehicleId);
}
