/*
 * Lets the user pick a vehicle and open its GPS history. Employees pick a route first, which loads
 * that route's vehicles; other users see no route picker and get the vehicles linked to their own
 * group ID. Both spinners start with a shared "select" placeholder whose value is a sentinel, and
 * the presenter fills the lists through setRoutes and setVehicles. The View button passes the
 * chosen vehicle's value to the presenter, which either warns or starts the history screen.
 */
package np.com.ezone.eschool.bus.filter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.generic.BaseActivity;
import np.com.ezone.eschool.master.TextValueAdapter;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

// routes and their vehicles, or a student's own bus; View shows the chosen vehicle's GPS history
public class BusFilterActivity extends BaseActivity implements BusFilterView, AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Marks the placeholder entry; it must match the sentinel BusFilterPresenterImpl checks in
     * viewVehicle, or choosing nothing would open a history for -1111.
     */
    private static final int MINUS_VALUE = -1111;
    private BusFilterPresenter presenter;
    private AppCompatSpinner routeSpinner, vehicleSpinner;
    private List<TextValue> routeValue = new ArrayList<>(), vehicleValue = new ArrayList<>();
    private TextValueAdapter routeAdapter, vehicleAdapter;
    private TextValue textValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        routeSpinner = (AppCompatSpinner) findViewById(R.id.routeSpinner);
        vehicleSpinner = (AppCompatSpinner) findViewById(R.id.vehicleSpinner);
        // One placeholder object heads both lists and is put back at position 0 each time a list
        // is refilled.
        textValue = new TextValue();
        textValue.setText(getString(R.string.text_select));
        textValue.setValue(MINUS_VALUE);
        routeValue.add(textValue);
        vehicleValue.add(textValue);
        routeAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), routeValue);
        vehicleAdapter = new TextValueAdapter(App.getInstance().getApplicationContext(), vehicleValue);
        routeSpinner.setAdapter(routeAdapter);
        vehicleSpinner.setAdapter(vehicleAdapter);
        routeSpinner.setOnItemSelectedListener(this);
        findViewById(R.id.busFilterViewBtn).setOnClickListener(this);
        presenter = new BusFilterPresenterImpl(this);
        AccessToken token = new EschoolSharedPreferenceManager().getCurrentAccessToken();
        // The group type decides the flow. An employee loads every route; anyone else loads
        // vehicles straight away, using the token's group ID as the student ID.
        if ("Employee".equals(token.getGroupType())) {
            presenter.getRoutes();
        } else {
            findViewById(R.id.routeLayout).setVisibility(View.GONE);
            presenter.getStudentVehicles(token.getGroupID());
        }
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextValue route = (TextValue) parent.getItemAtPosition(position);
        // A route change first empties the vehicle list down to the placeholder, so vehicles from
        // the previous route can't be picked while the new ones load.
        setVehicles(new ArrayList<TextValue>());
        vehicleSpinner.setSelection(0);
        // The spinner also reports its initial placeholder selection, and this check keeps that
        // from sending a request for route -1111.
        if (route.getValue() != MINUS_VALUE)
            presenter.getVehicles(route.getValue());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        // The placeholder's sentinel is passed through unchanged, and the presenter turns it into
        // a message.
        presenter.viewVehicle(((TextValue) vehicleSpinner.getSelectedItem()).getValue());
    }

    @Override
    public void setRoutes(List<TextValue> routes) {
        // The list object is kept and refilled in place, because both adapters hold these same
        // list instances.
        routeValue.clear();
        routeValue.add(textValue);
        routeValue.addAll(routes);
        routeAdapter.notifyDataSetChanged();
    }

    @Override
    public void setVehicles(List<TextValue> vehicles) {
        vehicleValue.clear();
        vehicleValue.add(textValue);
        vehicleValue.addAll(vehicles);
        vehicleAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(CharSequence message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    @Override
    public void showVehicleHistory(int vehicleId) {
        startActivity(new Intent(this, BusHistoryActivity.class).putExtra("VEHICLE_ID", vehicleId));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bus_filter;
    }

    @Override
    public int getToolbarTitle() {
        return R.string.tracking;
    }
}
