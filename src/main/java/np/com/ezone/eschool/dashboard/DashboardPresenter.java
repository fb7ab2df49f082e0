/*
 * Lists the dashboard actions the screen asks for: items, profiles, account switch, FCM token
 * upload, notification count and events.
 */
package np.com.ezone.eschool.dashboard;

import np.com.ezone.eschool.generic.Presenter;
import np.com.ezone.eschool.model.AccessToken;

public interface DashboardPresenter extends Presenter {

    void getDashItems();

    void getProfiles();

    void switchAccount(AccessToken accessToken);

    void sendFcmTokenToServer(String deviceId, String fcmToken, boolean forceSend);

    void getNotification();

    void getEvents();


}
