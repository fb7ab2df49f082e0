/*
 * Supplies dashboard data from three places: the REST service, the local database and preferences.
 * Preferences hold the current access token and the FCM token last sent. The FCM token upload and
 * the event fetch build Retrofit calls inside Callback2.invoke, which RestApi.execute runs, and
 * report their result from the enqueued callbacks. The dash items, profiles, account switch and
 * notification count are worked out at once and handed to the listener in the same call. The
 * database is opened and closed around each read.
 */
package np.com.ezone.eschool.dashboard;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import np.com.ezone.eschool.App;
import np.com.ezone.eschool.dashboard.model.DashItem;
import np.com.ezone.eschool.dashboard.model.DashItems;
import np.com.ezone.eschool.dashboard.model.Event;
import np.com.ezone.eschool.dashboard.model.Events;
import np.com.ezone.eschool.database.EschoolDatabase;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.model.EventCalendar;
import np.com.ezone.eschool.model.FcmToken;
import np.com.ezone.eschool.service.ApiServiceInterface;
import np.com.ezone.eschool.service.Callback2;
import np.com.ezone.eschool.service.EndPoint;
import np.com.ezone.eschool.service.RestApi;
import np.com.ezone.eschool.service.ServiceGenerator;
import np.com.ezone.eschool.utility.EschoolSharedPreferenceManager;
import np.com.ezone.eschool.utility.LogManager;
import np.com.ezone.eschool.utility.ObscuredSharedPreferences;
import np.com.ezone.eschool.utility.Utility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DashboardInteractorImpl implements DashboardInteractor {
    /**
     * Preference key that stores the last FCM token the server accepted; the next send compares
     * against it.
     */
    private static final String FCM_TOKEN = "fcmToken";
    private ApiServiceInterface service;
    private Context context;
    private ObscuredSharedPreferences mObscuredSharedPreferences;
    private EschoolSharedPreferenceManager sharedPreferenceManager;
    private EschoolDatabase mDatabase;

    public DashboardInteractorImpl(Context context) {
        service = ServiceGenerator.createService(ApiServiceInterface.class, App.getInstance());
        this.context = context;
        // Obscured preferences over the private "usersPreferences" file; this class reads and
        // writes only the FCM token through it.
        mObscuredSharedPreferences = new ObscuredSharedPreferences(context, context.getSharedPreferences("usersPreferences", Context.MODE_PRIVATE));
        sharedPreferenceManager = new EschoolSharedPreferenceManager();
        mDatabase = new EschoolDatabase(context);
    }

    @Override
    public void sendFcmTokenToServer(String deviceId, String fcmToken, boolean forceSend) {
        //Sending token if it has been changed.
        if (forceSend || !fcmToken.equals(mObscuredSharedPreferences.getString(FCM_TOKEN, ""))) {
            // Reached when forced or when the stored token differs. The stored default is "", so
            // on the first run any non-empty token is sent, and a null fcmToken throws.
            LogManager.info("SendingToken");
            List<FcmToken> tokens = new ArrayList<>();
            mDatabase.open();
            List<AccessToken> accessTokenList = mDatabase.getAllAccessToken();
            mDatabase.close();
            //Getting All the available access token
            for (AccessToken accessToken : accessTokenList) {
                // Builds one FcmToken for each stored account, so every account on the device is
                // tied to this device and token.
                tokens.add(new FcmToken(deviceId, fcmToken, accessToken.getUserID(), 1, accessToken.getCompanyCode()));
            }
            LogManager.info("TOKEN: " + tokens.toString());
            // The upload is enqueued, so this method returns before the server replies.
            RestApi.execute(new Callback2() {
                @Override
                public void invoke() {
                    super.invoke();
                    service.updateFcmToken(EndPoint.FCM_TOKEN_UPDATE.getURL(), tokens)
                            .enqueue(new Callback<String>() {
                                @Override
                                public void onResponse(Call<String> call, Response<String> response) {
                                    LogManager.info("Response Code: " + response.code());
                                    if(response.isSuccessful()) {
                                        // The token is saved only after a successful response. A
                                        // rejected or failed upload leaves the old value, so the
                                        // next call retries.
                                        mObscuredSharedPreferences.edit().putString(FCM_TOKEN, fcmToken).apply();
                                        LogManager.info("Token Sent " + response.body());
                                    }
                                    else
                                        LogManager.info("Token Not Sent");
                                }

                                @Override
                                public void onFailure(Call<String> call, Throwable t) {
                                    t.printStackTrace();
                                    LogManager.info("Token Sent Error");
                                }
                            });
                }
            });
        } else
            LogManager.info("TokenNotSent");
    }

    @Override
    public void getDashItem(DashItemListener itemListener) {
        // Scopes are comma-separated, and the split also trims spaces around commas: "A , B" gives
        // ["A", "B"]. If scopes is null the listener is never called.
        DashItems dashItems = new DashItems();
        List<DashItem> dashItemList = new ArrayList<>();
        String scopes = sharedPreferenceManager.getCurrentAccessToken().getScopes();
        if (scopes != null) {
            List<String> items = Arrays.asList(scopes.split("\\s*,\\s*"));
            for (String item : items) {
                LogManager.info(item);
            }
            // Output order follows DashboardItemSource, not the order of the scopes. Matching
            // ignores case, and a scope listed twice adds its item twice.
            for (int i = 0; i < DashboardItemSource.getItemSize(); i++) {
                if (scopes == null)
                    return;
                for (String item : items) {
                    //item is a scope item taken from the current access token.
                    if (item.equalsIgnoreCase(DashboardItemSource.DASH_VIEW_DECIDER[i])) {
                        DashItem dashItem = new DashItem();
                        // DASH_VIEW_DECIDER, DASH_ITEM_TITLE and DASH_ITEM_TYPE are read with the
                        // same index i, so they must line up entry by entry. The title is a string
                        // resource id resolved through the context.
                        dashItem.setTitle(context.getString(DashboardItemSource.DASH_ITEM_TITLE[i]));
                        dashItem.setType(DashboardItemSource.DASH_ITEM_TYPE[i]);
                        dashItemList.add(dashItem);
                    }
                }
            }
            dashItems.setDashItem(dashItemList);
            itemListener.onDashItemSuccess(dashItems);
        }
    }

    @Override
    public List<AccessToken> getProfiles() {
        // Reads every stored account in one open-close cycle and returns them in the database's
        // order.
        mDatabase.open();
        List<AccessToken> tokens = mDatabase.getAllAccessToken();
        mDatabase.close();
        return tokens;
    }

    @Override
    public void switchAccount(AccessToken token, SwitchAccountListener switchAccountListener) {
        // Only logs the role name and reports success; no account state is changed here.
        LogManager.info(token.getRoleName());
        switchAccountListener.switchAccountSuccess();
    }

    @Override
    public void getNotificationCount(NotificationCountListener notificationCountListener) {
        int count = 0;
        AccessToken accessToken = sharedPreferenceManager.getCurrentAccessToken();
        // With no current account the method returns without calling the listener, so the caller
        // gets no callback at all.
        if (accessToken == null)
            return;
        mDatabase.open();
        // Counts unseen notifications for the current account's company code and user id.
        count = mDatabase.getNotificationNotSeenCount(sharedPreferenceManager.getCurrentAccessToken().getCompanyCode(), sharedPreferenceManager.getCurrentAccessToken().getUserID());
        mDatabase.close();
        notificationCountListener.notificationCount(count);

    }

    // the signed-in user's events of the next 30 days
    @Override
    public void getEvents(final SchoolEventListener eventListener) {
        // The token and the dates are captured before the async call. accessToken is dereferenced
        // inside invoke, so it must be non-null.
        final AccessToken accessToken = sharedPreferenceManager.getCurrentAccessToken();
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        final Calendar today = Calendar.getInstance();
        // The window runs from today to today plus 30 days. Both ends are formatted as yyyy-MM-dd
        // with Locale.US, so the digits stay ASCII whatever the device locale.
        final Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_MONTH, 30);
        RestApi.execute(new Callback2() {
            @Override
            public void invoke() {
                super.invoke();
                service.getEventCalendar(EndPoint.EVENT.getURL(), format.format(today.getTime()), format.format(to.getTime()),
                        String.valueOf(accessToken.getUserID())).enqueue(new Callback<List<EventCalendar>>() {
                    @Override
                    public void onResponse(Call<List<EventCalendar>> call, Response<List<EventCalendar>> response) {
                        // A non-2xx reply or an empty body is reported as a failure with the HTTP
                        // status message.
                        if (!response.isSuccessful() || response.body() == null) {
                            eventListener.onEventFailure(response.message());
                            return;
                        }
                        List<Event> eventList = new ArrayList<>();
                        for (EventCalendar calendar : response.body()) {
                            Event event = new Event();
                            event.setEventName(calendar.getTitle());
                            event.setEventDate(Utility.convertDate(calendar.getStartDate()));
                            // Both dates are parsed to local midnight, and the difference is
                            // divided by 86,400,000 ms and rounded. An event two days ahead gives
                            // 172,800,000 / 86,400,000 = 2. Rounding absorbs a daylight-saving
                            // shift: a 23-hour gap gives 0.958, which rounds to 1. A start date
                            // with a trailing time part still parses, since only the leading
                            // yyyy-MM-dd is read.
                            event.setRemainingDays((int) Math.round((parse(format, calendar.getStartDate()) - parse(format, format.format(today.getTime()))) / 86400000.0));
                            // The all-day flag becomes the holiday flag that DashboardEventAdapter
                            // uses for its marker.
                            event.setIsHoliday(calendar.isIsAlldayEvent());
                            eventList.add(event);
                        }
                        Events events = new Events();
                        events.setEvent(eventList);
                        eventListener.onEventSuccess(events);
                    }

                    @Override
                    public void onFailure(Call<List<EventCalendar>> call, Throwable t) {
                        // A network or conversion error passes the throwable's message, which can
                        // be null.
                        eventListener.onEventFailure(t.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Returns epoch milliseconds. Any exception, including a null date, gives 0, which turns the
     * days-remaining value into a large negative number.
     */
    private long parse(SimpleDateFormat format, String date) {
        try {
            return format.parse(date).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
