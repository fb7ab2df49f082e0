/*
 * Declares the calls a dashboard screen accepts: showing and hiding a progress dialog, setting
 * profiles and a notification count, and receiving dashboard item, event, account-switch and
 * student bus results.
 */
package np.com.ezone.eschool.dashboard;

import java.util.List;

import np.com.ezone.eschool.dashboard.model.DashItems;
import np.com.ezone.eschool.dashboard.model.Events;
import np.com.ezone.eschool.generic.View;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.model.Vehicle;

public interface DashboardView extends View{

    void showProgressDialog(String msg);

    void hideProgressDialog();

    void setProfiles(List<AccessToken> accessTokens);

    void setNotificationCount(int totalCount);

    void switchAccountSuccess();

    void setDashItemSuccess(DashItems items);

    void setDashItemFailure();

    void setEventSuccess(Events events);

    void setEventFailure();

    void onStudentBusFetchSuccess(List<Vehicle> vehicles);
}
