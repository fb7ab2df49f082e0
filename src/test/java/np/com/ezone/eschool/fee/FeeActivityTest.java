/*
 * Drives the fee statement screen and the bus filter and history screens against a stub school
 * server, signing in through the login flow as a guardian, employee or student. Each test starts
 * its own server into the shared field, which tearDown stops after the test. Screens are built
 * with Robolectric and checked through their row texts, individual views, dialog messages or the
 * next started intent.
 */
package np.com.ezone.eschool.fee;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.TestServer;
import np.com.ezone.eschool.bus.filter.BusFilterActivity;
import np.com.ezone.eschool.bus.filter.BusHistoryActivity;
import np.com.ezone.eschool.model.TextValue;
import np.com.ezone.eschool.stub.SchoolServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class FeeActivityTest {
    /**
     * Assigned by the first line of every test, since tearDown stops whatever server this field
     * holds.
     */
    private SchoolServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads the current text of a TextView by id once the activity has been set up.
     */
    private String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void feeSummaryShowsTotalsAndTransactions() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "hari", "hari123");
        FeeActivity fee = Robolectric.buildActivity(FeeActivity.class).setup().get();
        // Two fee rows of four texts each: title, date, assigned and paid amounts, then the amount
        // due.
        assertEquals(List.of("Admission and first term fee", "20 Apr 2026", "Assigned 25000.00, Paid 22500.00", "Due 0.00",
                "Second term fee", "15 Sep 2026", "Assigned 20000.00, Paid 7500.00", "Due 9000.00"), TestServer.list(fee));
        assertEquals("Fee statement 2083, Ram Sharma", text(fee, R.id.feeTitleTv));
        // The expected figures agree with each other. 45000 assigned, less 5000 scholarship and
        // 1000 discount, gives the 39000 grand total. 39000 less 30000 paid leaves the 9000 due,
        // which also equals the row dues 0 plus 9000.
        assertEquals("Opening 0.00, Assigned 45000.00, Tax 0.00, Scholarship 5000.00, Discount 1000.00, Advance 0.00, Paid 30000.00",
                text(fee, R.id.feeTotalsTv));
        assertEquals("Grand total 39000.00", text(fee, R.id.feeGrandTotalTv));
        assertEquals("Due 9000.00", text(fee, R.id.feeDueTv));
    }

    @Test
    public void feeFailureShowsTheErrorView() throws Exception {
        // This server knows only one student login and holds no fee data. The fee request is
        // therefore expected to fail with a 404, which the screen reports in its error layout.
        server = TestServer.start("{users:[{_CompanyCode:'DEMO',UserName:'u',_Password:'p',UserID:7,GroupType:'Student'}]}");
        TestServer.signInThroughLogin("DEMO", "u", "p");
        FeeActivity fee = Robolectric.buildActivity(FeeActivity.class).setup().get();
        // The returned rows are ignored; the call only has to run before the error view is
        // checked.
        TestServer.list(fee);
        assertEquals(View.VISIBLE, fee.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("Server Error: 404 Not Found", text(fee, R.id.errorViewNoItemTitleTv));
    }

    @Test
    public void employeePicksRouteAndVehicleAndSeesItsHistory() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        BusFilterActivity bus = Robolectric.buildActivity(BusFilterActivity.class).setup().get();
        View form = bus.getWindow().getDecorView();
        TestServer.choose(form, R.id.routeSpinner, "Koteshwor - School");
        bus.findViewById(R.id.busFilterViewBtn).performClick();
        // With a route chosen but no vehicle, the view button only shows this prompt and starts
        // nothing.
        assertEquals("Select Vehicle To Proceed", TestServer.dialogMessage());
        TestServer.choose(form, R.id.vehicleSpinner, "Ba 3 Kha 5678 (Mohan Rai)");
        bus.findViewById(R.id.busFilterViewBtn).performClick();
        // The history screen is built from the exact intent the filter started, so whatever extras
        // the filter put on it reach the history screen.
        Intent history = shadowOf(bus).getNextStartedActivity();
        BusHistoryActivity list = Robolectric.buildActivity(BusHistoryActivity.class, history).setup().get();
        // One history row of three texts: time, latitude and longitude, and speed.
        assertEquals(List.of("2026-12-10 07:40", "27.678, 85.349", "20.0 km/h"), TestServer.list(list));
    }

    @Test
    public void changedRouteResetsTheVehicle() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "sita", "sita123");
        BusFilterActivity bus = Robolectric.buildActivity(BusFilterActivity.class).setup().get();
        View form = bus.getWindow().getDecorView();
        AppCompatSpinner vehicles = (AppCompatSpinner) form.findViewById(R.id.vehicleSpinner);
        TestServer.choose(form, R.id.routeSpinner, "Koteshwor - School");
        TestServer.choose(form, R.id.vehicleSpinner, "Ba 3 Kha 5678 (Mohan Rai)");
        TestServer.choose(form, R.id.routeSpinner, "Kalanki - School");
        // Waits until the vehicle list has been reloaded for the new route: two entries, the
        // second with value 91. The selection must then have fallen back to the first entry.
        TestServer.waitFor(() -> vehicles.getCount() == 2 && ((TextValue) vehicles.getItemAtPosition(1)).getValue() == 91);
        assertEquals(0, vehicles.getSelectedItemPosition());
        TestServer.choose(form, R.id.routeSpinner, "--Select--");
        // Choosing the route's "--Select--" entry shrinks the vehicle list to one entry, so the
        // view button asks for a vehicle again.
        assertEquals(1, vehicles.getCount());
        bus.findViewById(R.id.busFilterViewBtn).performClick();
        assertEquals("Select Vehicle To Proceed", TestServer.dialogMessage());
    }

    @Test
    public void studentSeesOwnBus() throws Exception {
        server = TestServer.startSample();
        TestServer.signInThroughLogin("DEMO", "ram", "ram123");
        BusFilterActivity bus = Robolectric.buildActivity(BusFilterActivity.class).setup().get();
        // For a student the route row is hidden, and the vehicle is picked directly.
        assertEquals(View.GONE, bus.findViewById(R.id.routeLayout).getVisibility());
        TestServer.choose(bus.getWindow().getDecorView(), R.id.vehicleSpinner, "Ba 2 Kha 1234 (Krishna Thapa)");
        bus.findViewById(R.id.busFilterViewBtn).performClick();
        BusHistoryActivity list = Robolectric.buildActivity(BusHistoryActivity.class, shadowOf(bus).getNextStartedActivity()).setup().get();
        // Two history rows of three texts each for the student's bus.
        assertEquals(List.of("2026-12-10 07:30", "27.6936, 85.2817", "32.5 km/h", "2026-12-10 07:45", "27.7012, 85.3001", "28.0 km/h"),
                TestServer.list(list));
    }
}
