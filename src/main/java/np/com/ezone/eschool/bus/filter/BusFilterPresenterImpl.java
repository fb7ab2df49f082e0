/*
 * Sits between the bus filter screen and the interactor. It passes load requests on, turns Route
 * and Vehicle results into text/value entries for the spinners, and checks the chosen vehicle
 * before asking the screen to open its history. After onDestroy the view reference is null, and
 * the result callbacks drop their output.
 */
package np.com.ezone.eschool.bus.filter;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.model.Route;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.model.Vehicle;

public class BusFilterPresenterImpl implements BusFilterPresenter, BusFilterInteractor.BusFilterListener {

    /**
     * Has to equal the placeholder value the activity puts in its spinners.
     */
    private static final int MINUS_VALUE = -1111;
    private BusFilterView view;
    private BusFilterInteractor interactor;

    public BusFilterPresenterImpl(BusFilterView view) {
        this.view = view;
        this.interactor = new BusFilterInteractorImpl();
    }

    @Override
    public void getRoutes() {
        interactor.getRoutes(this);
    }

    @Override
    public void getVehicles(int routeId) {
        interactor.getVehicles(routeId, this);
    }

    @Override
    public void getStudentVehicles(int studentId) {
        interactor.getStudentVehicles(studentId, this);
    }

    @Override
    public void viewVehicle(int vehicleId) {
        // The placeholder's sentinel means no vehicle was chosen, so the user is told to pick one
        // instead of being sent to the history screen.
        if (vehicleId == MINUS_VALUE)
            view.showMessage("Select Vehicle To Proceed");
        else
            view.showVehicleHistory(vehicleId);
    }

    @Override
    public void onRoutesSuccess(List<Route> routes) {
        List<TextValue> values = new ArrayList<>();
        for (Route route : routes)
            values.add(textValue(route.getRouteName(), route.getRouteID()));
        // Results may arrive after the screen is destroyed; the null check drops them then.
        if (view != null)
            view.setRoutes(values);
    }

    @Override
    public void onVehiclesSuccess(List<Vehicle> vehicles) {
        List<TextValue> values = new ArrayList<>();
        for (Vehicle vehicle : vehicles)
            values.add(textValue(vehicle.getVehicleNumber() + " (" + vehicle.getDriverName() + ")", vehicle.getVehicleID()));
        if (view != null)
            view.setVehicles(values);
    }

    private TextValue textValue(String text, int value) {
        TextValue textValue = new TextValue();
        textValue.setText(text);
        textValue.setValue(value);
        return textValue;
    }

    @Override
    public void onFailure(CharSequence message) {
        if (view != null)
            view.showMessage(message);
    }

    /**
     * A service error is shown like any other failure, showing only the message and discarding the
     * title.
     */
    @Override
    public void serviceError(String title, String message) {
        onFailure(message);
    }

    @Override
    public void onDestroy() {
        // Dropping the view lets pending network callbacks finish without reaching a destroyed
        // activity.
        view = null;
    }
}
