/*
 * Presenter between the dashboard screen and its data. Each request goes to DashboardInteractor
 * with this object as listener, and the matching callback passes the result on to DashboardView.
 * switchAccount logs in again through LoginInteractor with the stored credentials; onSuccess saves
 * the new token and restarts MainActivity. onDestroy drops the view, so every callback that
 * forwards checks it for null first.
 */
package np.com.ezone.eschool.dashboard;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import np.com.ezone.eschool.ConfigUrl;
import np.com.ezone.eschool.R;
import np.com.ezone.eschool.bus.filter.BusFilterInteractor;
import np.com.ezone.eschool.bus.filter.BusFilterInteractorImpl;
import np.com.ezone.eschool.dashboard.model.DashItems;
import np.com.ezone.eschool.dashboard.model.Events;
import np.com.ezone.eschool.login.LoginInteractor;
import np.com.ezone.eschool.login.LoginInteractorImpl;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.Utility;

public class DashboardPresenterImpl implements DashboardPresenter,
        DashboardInteractor.DashItemListener,
        DashboardInteractor.SchoolEventListener,
        DashboardInteractor.SwitchAccountListener,
        DashboardInteractor.NotificationCountListener,
        LoginInteractor.LoginListener {


    private DashboardInteractor dashboardInteractor;
    private DashboardView dashboardView;
    private LoginInteractor loginInteractor;
    private Context context;
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    private BusFilterInteractor busFilterInteractor;
    

    /**
     * context must be a MainActivity, because onSuccess casts it to start the restart.
     */
    public DashboardPresenterImpl(Context context, DashboardView dashboardView) {
        this.dashboardView = dashboardView;
        this.context = context;
        this.dashboardInteractor = new DashboardInteractorImpl(context);
        this.busFilterInteractor = new BusFilterInteractorImpl();
        this.loginInteractor = new LoginInteractorImpl();
        this.sharedPreferenceManager = new EschoolSharedPreferenceManager();
        
    }

    /**
     * After the view is cleared, results that arrive late from the interactor are dropped instead
     * of reaching a destroyed screen.
     */
    @Override
    public void onDestroy() {
        if (null != dashboardView)
            dashboardView = null;
    }

    @Override
    public void getDashItems() {
        dashboardInteractor.getDashItem(this);
    }

    @Override
    public void getProfiles() {
        // Unlike the other requests, profiles come back directly from the interactor with no
        // callback.
        if (null != dashboardView) {
            dashboardView.setProfiles(dashboardInteractor.getProfiles());
        }
    }

    /**
     * Getting New Access Token For Switch Account
     */
    @Override
    public void switchAccount(AccessToken accessToken) {
        // Without a network only a toast is shown and no login is attempted.
        if (Utility.isNetworkAvailable(context)) {
            // The password is kept encrypted in the token and decrypted just before login; the
            // outcome arrives at onSuccess or the error callbacks below.
            loginInteractor.login(accessToken.getCompanyCode(), accessToken.getUserName(), Utility.getDecryptedPassword(accessToken.getPassword()), ConfigUrl.AUTH_URL, ConfigUrl.RESOURCE_URL,this);
        } else
            Toast.makeText(context, R.string.msg_no_connection, Toast.LENGTH_LONG).show();
    }


    @Override
    public void sendFcmTokenToServer(String deviceId, String fcmToken, boolean forceSend) {

        // forceSend is passed through unchanged; deciding whether to resend is left to the
        // interactor.
        dashboardInteractor.sendFcmTokenToServer(deviceId, fcmToken, forceSend);
    }

    @Override
    public void getNotification() {
        dashboardInteractor.getNotificationCount(this);

    }


    @Override
    public void getEvents() {
        dashboardInteractor.getEvents(this);
    }

    @Override
    public void onDashItemSuccess(DashItems dashItems) {
        if (null != dashboardView)
            dashboardView.setDashItemSuccess(dashItems);
    }

    @Override
    public void hideDashItemLoading() {

    }

    @Override
    public void showDashItemLoading(CharSequence message) {

    }

    @Override
    public void onDashItemFailure(CharSequence message) {

    }

    @Override
    public void onEventSuccess(Events events) {
        if (null != dashboardView)
            dashboardView.setEventSuccess(events);
    }

    @Override
    public void hideEventLoading() {

    }

    @Override
    public void showEventLoading(CharSequence message) {

    }

    @Override
    public void onEventFailure(CharSequence message) {

    }

    @Override
    public void serviceError(String errorCode, String errorDescription) {

    }

    /**
     * Called by DashboardInteractor through SwitchAccountListener, a separate path from the
     * LoginInteractor result handled in onSuccess.
     */
    @Override
    public void switchAccountSuccess() {
        if (null != dashboardView)
            dashboardView.switchAccountSuccess();
    }


    @Override
    public void showLoading(int message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUsernameError(CharSequence message) {

    }

    @Override
    public void onPasswordError(CharSequence message) {

    }

    @Override
    public void onCompanyCodeError(CharSequence message) {

    }

    @Override
    public void onSuccess(AccessToken accessToken) {
        // A null token leaves the current account and screen unchanged.
        if (null != accessToken){
            // The token and unique id are saved before the restart so the new MainActivity reads
            // the switched account.
            sharedPreferenceManager.setCurrentAccessToken(accessToken);
            sharedPreferenceManager.setUniqueId(accessToken.getUniqueId());
            Intent intent = new Intent(context,MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity, and NEW_TASK lets the
            // start work from the given context.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            ((MainActivity) context).startActivity(intent);
        }

    }

    @Override
    public void notificationCount(int totalNotification) {
        // The count is passed as received; how zero is shown is up to the view.
        if (null != dashboardView)
            dashboardView.setNotificationCount(totalNotification);
    }
}
