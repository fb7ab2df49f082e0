/*
 * Loads routes and vehicles through Retrofit. Each request is enqueued inside the invoke of a
 * Callback2 handed to RestApi.execute. Any success with a non-null body goes to the listener's
 * success method. A non-2xx reply or an empty body reports "Server Error", and a transport failure
 * reports the no-connection string. Both vehicle lookups share one private method and differ only
 * in the URL.
 */
package np.com.ezone.eschool.bus.filter;

import android.support.annotation.NonNull;

import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.model.Route;
import np.com.ezone.eschool.model.Vehicle;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusFilterInteractorImpl implements BusFilterInteractor {

    /**
     * One API service is built when the interactor is created and reused for every request it
     * sends.
     */
    private ApiServiceInterface service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());

    @Override
    public void getRoutes(final BusFilterListener listener) {
        // The request is only built once RestApi calls invoke on this Callback2, and
        // super.invoke() runs before it.
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getRoute(EndPoint.ROUTE.getURL()).enqueue(new Callback<List<Route>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Route>> call, @NonNull Response<List<Route>> response) {
                        // A 2xx reply with no body is treated as a server error rather than as an
                        // empty list.
                        if (response.isSuccessful() && response.body() != null)
                            listener.onRoutesSuccess(response.body());
                        else
                            listener.onFailure("Server Error");
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Route>> call, @NonNull Throwable t) {
                        // The Throwable is dropped; every transport failure shows the same
                        // localized no-connection message.
                        listener.onFailure(App.getInstance().getString(R.string.msg_no_connection));
                    }
                });
            }
        });
    }

    @Override
    public void getVehicles(int routeId, BusFilterListener listener) {
        // The ID is appended straight to the endpoint URL; for a route ID of 7 the request goes to
        // the VEHICLE URL followed by "7".
        getVehicles(EndPoint.VEHICLE.getURL() + routeId, listener);
    }

    @Override
    public void getStudentVehicles(int studentId, BusFilterListener listener) {
        getVehicles(EndPoint.VEHICLE_STUDENT.getURL() + studentId, listener);
    }

    /**
     * Both vehicle lookups land here, so they report success and failure the same way.
     */
    private void getVehicles(final String url, final BusFilterListener listener) {
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getVehicle(url).enqueue(new Callback<List<Vehicle>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<Vehicle>> call, @NonNull Response<List<Vehicle>> response) {
                        if (response.isSuccessful() && response.body() != null)
                            listener.onVehiclesSuccess(response.body());
                        else
                            listener.onFailure("Server Error");
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<Vehicle>> call, @NonNull Throwable t) {
                        listener.onFailure(App.getInstance().getString(R.string.msg_no_connection));
                    }
                });
            }
        });
    }
}
