/*
 * Dashboard home screen. Without a stored access token it opens login and ends. Otherwise it shows
 * the institute and user names and a two-column staggered grid, then asks the presenter for
 * dashboard items and events, each added to the adapter when it arrives. The notification count is
 * fetched on every resume. The menu switches between stored profiles or adds an account through
 * login, and tapping a card opens the activity DashboardItemSource picks from the card type and
 * the user's group type.
 */
package np.com.ezone.eschool.dashboard;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.List;

import np.com.ezone.eschool.R;
import np.com.ezone.eschool.dashboard.model.DashItems;
import np.com.ezone.eschool.dashboard.model.Events;
import np.com.ezone.eschool.listeners.OnItemClickListener;
import np.com.ezone.eschool.login.LoginActivity;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.model.Vehicle;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;

public class MainActivity extends AppCompatActivity implements DashboardView, OnItemClickListener {

    private DashboardPresenter presenter;
    private DashboardStaggeredAdapter adapter;
    /**
     * Read once in onCreate; its group type helps pick the screen for each tapped card.
     */
    private AccessToken accessToken;
    private TextView notificationCountTv;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accessToken = new EschoolSharedPreferenceManager().getCurrentAccessToken();
        // The return skips setContentView and the presenter, so presenter stays null; onResume
        // checks for that.
        if (accessToken == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((TextView) findViewById(R.id.mainInstituteNameTv)).setText(accessToken.getCompanyName());
        ((TextView) findViewById(R.id.mainStudentNameTv)).setText(accessToken.getFullName());
        notificationCountTv = (TextView) findViewById(R.id.notificationCountTv);

        RecyclerView dashboardRv = (RecyclerView) findViewById(R.id.dashboardRv);
        // Two columns, scrolling vertically.
        dashboardRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new DashboardStaggeredAdapter(this);
        adapter.setOnClickListener(this);
        dashboardRv.setAdapter(adapter);

        presenter = new DashboardPresenterImpl(this, this);
        // Items and events are requested separately; each success callback adds its own data to
        // the adapter.
        presenter.getDashItems();
        presenter.getEvents();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // presenter is null when onCreate sent the user to login.
        if (presenter != null)
            presenter.getNotification();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_switch_account) {
            presenter.getProfiles();
            return true;
        }
        if (item.getItemId() == R.id.action_add_account) {
            // The dashboard is not finished here, unlike the missing-token case, so Back returns
            // to it.
            startActivity(new Intent(this, LoginActivity.class).putExtra(LoginActivity.ADD_ACCOUNT, true));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClickListener(int position) {
    }

    @Override
    public void onItemClickListener(String type) {
        startActivity(new Intent(this, DashboardItemSource.getClass(type, accessToken.getGroupType(), false)));
    }

    @Override
    public void setProfiles(final List<AccessToken> accessTokens) {
        // Labels follow the list order, as "full name (company name)", so the index the dialog
        // reports maps back to the same token.
        String[] names = new String[accessTokens.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = accessTokens.get(i).getFullName() + " (" + accessTokens.get(i).getCompanyName() + ")";
        new AlertDialog.Builder(this)
                .setTitle(R.string.switch_account)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.switchAccount(accessTokens.get(which));
                    }
                }).show();
    }

    @Override
    public void setNotificationCount(int totalCount) {
        // The count goes into the unseen_notifications format string.
        notificationCountTv.setText(getString(R.string.unseen_notifications, totalCount));
    }

    @Override
    public void setDashItemSuccess(DashItems items) {
        adapter.addItems(items.getDashItem());
    }

    @Override
    public void setEventSuccess(Events events) {
        // An empty event list adds no card.
        if (!events.getEvent().isEmpty())
            adapter.addItem(events);
    }

    @Override
    public void showProgressDialog(String msg) {
        // Each call creates a new dialog and replaces the reference, so hideProgressDialog
        // dismisses only the last one shown.
        progressDialog = ProgressDialog.show(this, null, msg);
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showProgressBar(int message) {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void switchAccountSuccess() {
    }

    @Override
    public void setDashItemFailure() {
    }

    @Override
    public void setEventFailure() {
    }

    @Override
    public void onStudentBusFetchSuccess(List<Vehicle> vehicles) {
    }
}
