/*
 * Defines the dashboard's data operations. Each asynchronous operation reports back through its
 * own nested listener, while getProfiles returns its list directly. The loading and failure
 * callbacks take text that the caller can show as is.
 */
package np.com.ezone.eschool.dashboard;

import java.util.List;

import np.com.ezone.eschool.dashboard.model.DashItems;
import np.com.ezone.eschool.dashboard.model.Events;
import np.com.ezone.eschool.model.AccessToken;

public interface DashboardInteractor {

    interface SchoolEventListener {

        /**
         * The event and dash-item listeners each pair loading callbacks with a success or failure
         * result.
         */
        void showEventLoading(CharSequence message);

        void hideEventLoading();

        void onEventSuccess(Events events);

        void onEventFailure(CharSequence message);


    }

    interface DashItemListener {

        void showDashItemLoading(CharSequence message);

        void hideDashItemLoading();

        void onDashItemSuccess(DashItems dashItems);

        void onDashItemFailure(CharSequence message);
    }

    interface SwitchAccountListener {

        void switchAccountSuccess();
    }

    interface NotificationCountListener {

        void notificationCount(int unSeenNotificationCount);
    }

    /**
     * forceSend uploads the token even when it matches the one last sent successfully.
     */
    void sendFcmTokenToServer(String deviceId, String fcmToken, boolean forceSend);

    void getDashItem(DashItemListener itemListener);

    List<AccessToken> getProfiles();

    void switchAccount(AccessToken accessToken, SwitchAccountListener switchAccountListener);

    void getNotificationCount(NotificationCountListener notificationCountListener);

    void getEvents(SchoolEventListener eventListener);

}
