/*
 * Keeps the app's local data in one SQLite file with five tables: access tokens with the account
 * profile stored beside each token, notifications, downloaded files, cached JSON responses keyed
 * by user and call name, and a per-id user configuration with login details and URLs. A caller
 * constructs the object, calls open() to get a writable handle from the nested SQLiteOpenHelper,
 * then uses the insert, query and update methods, and calls close() when finished. Each method
 * that touches a table goes through the handle that open() sets, so calling one before open()
 * throws a NullPointerException. The table schemas are SQL strings built from the column
 * constants. The helper runs them when the file is first created and, on a version upgrade, drops
 * all five tables and recreates them. Query methods map rows to model objects by column name and
 * close every cursor before they return.
 */
package np.com.ezone.eschool.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import np.com.ezone.eschool.ConfigUrl;
import np.com.ezone.eschool.model.AccessToken;
import np.com.ezone.eschool.model.MyDownloads;
import np.com.ezone.eschool.model.OnlinePaymentInfo;
import np.com.ezone.eschool.model.UserDetail;
import np.com.ezone.eschool.notification.model.Notification;
import np.com.ezone.eschool.utility.LogManager;

public class EschoolDatabase {
    /**
     * File name handed to SQLiteOpenHelper, and also used by deleteDatabase to remove the same
     * file through the Context.
     */
    public static final String DB_NAME = "eSchool.sqlite";
    /**
     * Raising this number makes the helper run onUpgrade on the next open, and onUpgrade drops
     * every table, so all stored rows are lost.
     */
    private static final int DB_VERSION = 5;

    /**
     * Null until open() runs. It is shared by every table method and closed by close().
     */
    private SQLiteDatabase database;
    private EschoolDatabaseHelper helper;
    /**
     * Kept only so that deleteDatabase can reach Context.deleteDatabase.
     */
    private Context context;
    private static final String TABLE_USER_CONFIG = "USER_CONFIG";
    private static final String TABLE_ACCESS_TOKEN = "ACCESS_TOKEN";
    private static final String TABLE_NOTIFICATION = "NOTIFICATION";
    private static final String TABLE_DOWNLOADS = "DOWNLOADS";

    private static final String TABLE_JSON_DATA = "JSON_DATA";

    private static final String COLUMN_COMPANY_NAME = "COMPANY_NAME";

    private static final String COLUMN_USERNAME = "USERNAME";
    private static final String COLUMN_PASSWORD = "PASSWORD";
    private static final String COLUMN_MERCHANT_KEY = "MERCHANT_KEY";
    private static final String COLUMN_MERCHANT_SECRET = "MERCHANT_SECRET";

    private static final String COLUMN_AUTH_URL = "AUTH_URL";
    private static final String COLUMN_SERVICE_URL = "SERVICE_URL";
    private static final String COLUMN_COMPANY_CODE = "COMPANY_CODE";
    private static final String COLUMN_SCOPES = "SCOPE";

    /**
     * Lower-case column names used only in the ACCESS_TOKEN table. They are written as they stand,
     * so queries must spell them the same way.
     */
    private static final String TOKEN_TYPE = "token_type";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String EXPIRES_IN = "expires_in";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String CLIENT_ID = "clientId";
    private static final String PROFILE = "profile";
    private static final String ISSUED = "issued";
    private static final String EXPIRES = "expires";
    private static final String COLUMN_ACTIVE = "ACTIVE";
    private static final String COLUMN_USER_ID = "USER_ID";
    private static final String COLUMN_ROLE_ID = "ROLE_ID";
    private static final String COLUMN_ROLE_NAME = "ROLE_NAME";
    private static final String COLUMN_FULL_NAME = "FULL_NAME";
    private static final String COLUMN_GROUP_TYPE = "GROUP_TYPE";
    private static final String COLUMN_GROUP_ID = "GROUP_ID";

    private static final String COLUMN_KHALTI_PUBLIC_KEY = "KHALTI_PUBLIC_KEY";

    /**
     * Both constants hold the same text, so either one names the same primary-key column in any
     * table that has it.
     */
    private static final String UNIQUE_ID = "UNIQUE_ID";
    private static final String COLUMN_UNIQUE_ID = "UNIQUE_ID";

    private static final String COLUMN_TITLE = "TITLE";
    private static final String COLUMN_SEEN = "SEEN";
    private static final String COLUMN_DESCRIPTION = "DESCRIPTION";
    private static final String COLUMN_DATE_TIME = "DATE_TIME";
    private static final String COLUMN_MODULE = "MODULE";

    private static final String COLUMN_JSON_CALL = "JSON_CALL";
    private static final String COLUMN_DATA = "DATA";
    /**
     * Holds the same text as COLUMN_USER_ID, so the JSON_DATA lookups and the token lookups by
     * user both address one USER_ID column.
     */
    private static final String COLUMN_USER_UNIQUE_ID = "USER_ID";
    private static final String COLUMN_TIMESTAMP = "TIMESTAMP";
    /**
     * Lower-case spellings of the payment columns. getPaymentInfo reads the merchant columns
     * through these names, while insertAccessToken and the token mappers use the upper-case
     * COLUMN_ constants.
     */
    private static final String KHALTI_PUBLIC_KEY = "khalti_public_key";
    private static final String MERCHANT_KEY = "merchant_key";
    private static final String MERCHANT_SECRET = "merchant_secret";

    /**
     * UNIQUE_ID is the primary key here, so the REPLACE in insertAccessToken deletes any existing
     * row with the same id before inserting the new one. Columns declared BOOLEAN or INTEGER still
     * take any value under SQLite's type affinity.
     */
    private static final String CREATE_TABLE_ACCESS_TOKEN = "CREATE TABLE " + TABLE_ACCESS_TOKEN
            + " ("
            + ACCESS_TOKEN + " TEXT, "
            + UNIQUE_ID + " TEXT PRIMARY KEY ,"
            + TOKEN_TYPE + " TEXT, "
            + EXPIRES_IN + " INTEGER, "
            + REFRESH_TOKEN + " TEXT, "
            + CLIENT_ID + " TEXT, "
            + PROFILE + " TEXT, "
            + ISSUED + " TEXT, "
            + EXPIRES + " TEXT, "
            + COLUMN_ACTIVE + " BOOLEAN, "
            + COLUMN_USER_UNIQUE_ID + " TEXT,"
            + COLUMN_ROLE_ID + " TEXT,"
            + COLUMN_ROLE_NAME + " TEXT,"
            + COLUMN_USERNAME + " TEXT, "
            + COLUMN_FULL_NAME + " TEXT,"
            + COLUMN_GROUP_TYPE + " TEXT,"
            + COLUMN_GROUP_ID + " TEXT,"
            + COLUMN_COMPANY_NAME + " TEXT, "
            + COLUMN_SCOPES + " TEXT, "
            + COLUMN_AUTH_URL + " TEXT, "
            + COLUMN_SERVICE_URL + " TEXT,"
            + COLUMN_COMPANY_CODE + " TEXT, "
            + COLUMN_PASSWORD + " TEXT,"
            + COLUMN_MERCHANT_SECRET + " TEXT,"
            + COLUMN_MERCHANT_KEY + " TEXT,"
            + COLUMN_KHALTI_PUBLIC_KEY + " TEXT"
            + ")";
    /**
     * Keyed by the notification id. A second insert with an existing id violates the key, and
     * insertNotification then gets -1 back instead of a row id. SEEN holds "0" or "1" as written
     * by the methods below.
     */
    private static final String CREATE_TABLE_NOTIFICATION = "CREATE TABLE " + TABLE_NOTIFICATION
            + " ("
            + COLUMN_UNIQUE_ID + " TEXT PRIMARY KEY, "
            + COLUMN_TITLE + " TEXT, "
            + COLUMN_DESCRIPTION + " TEXT, "
            + COLUMN_COMPANY_CODE + " TEXT, "
            + COLUMN_USERNAME + " TEXT, "
            + COLUMN_DATE_TIME + " INTEGER, "
            + COLUMN_SEEN + " BOOLEAN, "
            + COLUMN_MODULE + " TEXT"
            + ")";
    /**
     * _id is the integer row key, and UNIQUE_ID is a separate TEXT column with no constraint, so
     * only a clash on _id makes insertInToDownloads replace a row.
     */
    private static final String CREATE_TABLE_DOWNLOADS = "CREATE TABLE " + TABLE_DOWNLOADS
            + " ("
            + BaseColumns._ID + " INTEGER PRIMARY KEY, "
            + MyDownloads.COLUMN_NAME + " TEXT, "
            + MyDownloads.COLUMN_URL + " TEXT, "
            + MyDownloads.COLUMN_PATH + " TEXT, "
            + UNIQUE_ID + " TEXT"
            + ")";

    /**
     * Holds one row per UNIQUE_ID. The three insert methods for this table all use REPLACE, so
     * each call rewrites the whole row for that id.
     */
    private static final String CREATE_TABLE_USER_CONFIG = "CREATE TABLE " + TABLE_USER_CONFIG + " ("
            + UNIQUE_ID + " TEXT PRIMARY KEY, "
            + COLUMN_COMPANY_CODE + " TEXT, "
            + COLUMN_USERNAME + " TEXT, "
            + COLUMN_PASSWORD + " TEXT, "
            + COLUMN_AUTH_URL + " TEXT, "
            + COLUMN_SERVICE_URL + " TEXT"
            + ")";

    /**
     * TIMESTAMP is filled by SQLite at insert time. insertInToJsonData never sets it and never
     * sets UNIQUE_ID, so rows are found by USER_ID and JSON_CALL, and TIMESTAMP keeps the time of
     * the first insert after later updates.
     */
    private static final String CREATE_TABLE_JSON_DATA = "CREATE TABLE " + TABLE_JSON_DATA + " ("
            + UNIQUE_ID + " TEXT PRIMARY KEY, "
            + COLUMN_USER_ID + " TEXT, "
            + COLUMN_JSON_CALL + " TEXT, "
            + COLUMN_DATA + " TEXT, "
            + COLUMN_TIMESTAMP + " DATETIME DEFAULT CURRENT_TIMESTAMP"
            + ")";



    /**
     * Only creates the helper. No file is opened or created until open() is called.
     */
    public EschoolDatabase(Context context) {
        helper = new EschoolDatabaseHelper(context);
        this.context = context;
    }

    /**
     * The first call creates the file and runs onCreate, or runs onUpgrade when the stored version
     * is lower. This can block on disk I/O, so the calling thread matters.
     */
    public void open() {
        database = helper.getWritableDatabase();
    }

    /**
     * Requires a prior open(). It closes the shared handle used by every other table method.
     */
    public void close() {
        database.close();
    }

    /**
     * Upserts by the pair (user id, call name): it updates any matching rows first and inserts
     * only when none matched. It returns the new row id on insert, -1 if the insert fails, and 0
     * when existing rows were updated. Example: the first call for ("7", "attendance") inserts and
     * returns a row id such as 1; a repeat call rewrites DATA and returns 0.
     */
    public long insertInToJsonData(final String userUniqueId, final String jsonCallName, final String data) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_USER_UNIQUE_ID, userUniqueId);
        contentValues.put(COLUMN_JSON_CALL, jsonCallName);
        contentValues.put(COLUMN_DATA, data);
        final int updated = database.update(TABLE_JSON_DATA, contentValues, COLUMN_USER_UNIQUE_ID + " = ? AND " + COLUMN_JSON_CALL + " = ?",
                new String[]{userUniqueId, jsonCallName});
        // The nullColumnHack argument matters only for empty values, and this map always has three
        // entries.
        if (updated == 0)
            return database.insert(TABLE_JSON_DATA, COLUMN_USER_UNIQUE_ID, contentValues);

        return 0;
    }

    /**
     * Returns the empty string, not null, when no cached row exists, so callers can test for
     * emptiness. If the stored DATA is NULL, getString returns null.
     */
    public String getCachedJsonData(final String userUniqueId, final String jsonCallName) {
        String cachedJsonData = "";
        final Cursor cursor = database.query(TABLE_JSON_DATA, new String[]{COLUMN_DATA},
                COLUMN_USER_UNIQUE_ID + " = ? AND " + COLUMN_JSON_CALL + " = ?", new String[]{userUniqueId, jsonCallName}, null, null, null);
        if (cursor.moveToFirst()) {
            cachedJsonData = cursor.getString(cursor.getColumnIndex(COLUMN_DATA));
        }
        cursor.close();
        return cachedJsonData;
    }

    /**
     * REPLACE returns the new row id, or -1 if it fails. Which column MyDownloads.UNIQUE_ID names
     * decides whether a repeated id replaces a row or adds one.
     */
    public long insertInToDownloads(final MyDownloads download) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(MyDownloads.UNIQUE_ID, download.getId());
        contentValues.put(MyDownloads.COLUMN_NAME, download.getName());
        contentValues.put(MyDownloads.COLUMN_URL, download.getUrl());
        contentValues.put(MyDownloads.COLUMN_PATH, download.getPath());
        return database.replace(TABLE_DOWNLOADS, MyDownloads.COLUMN_PATH, contentValues);
    }

    /**
     * Returns every row in the order SQLite yields them, with no ORDER BY, and an empty list when
     * the table is empty.
     */
    public List<MyDownloads> getDownloads() {
        final List<MyDownloads> downloadsList = new ArrayList<>();

        final Cursor cursor = database.query(TABLE_DOWNLOADS, null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                final MyDownloads downloads = new MyDownloads();
                // The id is read with getInt, so a text value in that column is converted by
                // SQLite's rules when read.
                downloads.setId(cursor.getInt(cursor.getColumnIndex(MyDownloads.UNIQUE_ID)));
                downloads.setName(cursor.getString(cursor.getColumnIndex(MyDownloads.COLUMN_NAME)));
                downloads.setUrl(cursor.getString(cursor.getColumnIndex(MyDownloads.COLUMN_URL)));
                downloads.setPath(cursor.getString(cursor.getColumnIndex(MyDownloads.COLUMN_PATH)));
                downloadsList.add(downloads);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return downloadsList;
    }


    /**
     * Every new notification starts unseen with SEEN = "0", which is the value both not-seen
     * counts filter on. SQLiteDatabase.insert catches the key violation from a duplicate id and
     * returns -1 rather than throwing.
     */
    public long insertNotification(final Notification notification) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_UNIQUE_ID, notification.getId());
        contentValues.put(COLUMN_TITLE, notification.getNotificationTitle());
        contentValues.put(COLUMN_DESCRIPTION, notification.getNotificationDescription());
        contentValues.put(COLUMN_TITLE, notification.getNotificationTitle());
        contentValues.put(COLUMN_COMPANY_CODE, notification.getNotificationCompany());
        contentValues.put(COLUMN_USERNAME, notification.getNotificationUser());
        contentValues.put(COLUMN_DATE_TIME, notification.getNotificationDateTime());
        contentValues.put(COLUMN_MODULE, notification.getNotificationModule());
        contentValues.put(COLUMN_SEEN, "0");
        LogManager.info("Notification: CC" + notification.getNotificationCompany() + " " + notification.getNotificationUser() + " " + notification.getNotificationModule());
        // The nullColumnHack is used only when the values are empty, which never happens here.
        return database.insert(TABLE_NOTIFICATION, COLUMN_AUTH_URL, contentValues);

    }


    /**
     * The cutoff is datetime('now','-2 day'), a UTC text value for two days before now. Which rows
     * match depends on how DATE_TIME values were stored, because SQLite compares values by storage
     * class. It returns the number of deleted rows.
     */
    public long clearOlderNotification() {
        return database.delete(TABLE_NOTIFICATION, COLUMN_DATE_TIME + " <= datetime('now', '-2 day')", null);
    }


    /**
     * Lists all users' notifications, newest DATE_TIME first. Unlike the filtered overload, it
     * leaves SEEN unchanged.
     */
    public List<Notification> getNotification() {
        final List<Notification> notificationList = new ArrayList<Notification>();

        final Cursor cursor = database.query(TABLE_NOTIFICATION, null, null, null, null, null, COLUMN_DATE_TIME + " DESC");
        if (cursor.moveToFirst()) {
            do {

                final Notification notification = new Notification();
                notification.setNotificationTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                notification.setNotificationDateTime(cursor.getString(cursor.getColumnIndex(COLUMN_DATE_TIME)));
                notification.setNotificationUser(cursor.getString(cursor.getColumnIndex(COLUMN_USERNAME)));
                notification.setNotificationCompany(cursor.getString(cursor.getColumnIndex(COLUMN_COMPANY_CODE)));
                notification.setNotificationDescription(cursor.getString(cursor.getColumnIndex(COLUMN_DESCRIPTION)));
                notification.setNotificationModule(cursor.getString(cursor.getColumnIndex(COLUMN_MODULE)));
                notification.setId(cursor.getString(cursor.getColumnIndex(COLUMN_UNIQUE_ID)));
                notificationList.add(notification);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return notificationList;
    }

    /**
     * The int userId becomes text and is compared against the USERNAME column, ignoring case.
     * Example: userId 42 matches rows whose USERNAME is "42". The whole result set is fetched only
     * for getCount.
     */
    public int getNotificationNotSeenCount(final String companyCode, final int userId) {
        Cursor c = database.rawQuery("SELECT * FROM " + TABLE_NOTIFICATION +
                " WHERE " + COLUMN_COMPANY_CODE
                + " = ? COLLATE NOCASE AND " +
                COLUMN_USERNAME + " = ? COLLATE NOCASE AND " + COLUMN_SEEN + " = ? COLLATE NOCASE ", new String[]{companyCode, userId + "", "0"});
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Counts unseen rows across every user and company, again by fetching the rows and taking the
     * cursor's count.
     */
    public int getNotificationNotSeenCount() {
        Cursor c = database.query(TABLE_NOTIFICATION, null,
                COLUMN_SEEN + " = ? COLLATE NOCASE ",
                new String[]{"0"}, null, null, null);

        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Returns the rows for one company and user, newest first, then marks those rows seen. After
     * this call, getNotificationNotSeenCount for the same pair returns 0 until new notifications
     * are inserted. The rows are read before the update, so the list is built first.
     */
    public List<Notification> getNotification(final String companyCode, final int userId) {
        Log.i("USER", "USER " + companyCode + " " + userId);
        final List<Notification> notificationList = new ArrayList();

        Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NOTIFICATION + " WHERE " + COLUMN_COMPANY_CODE
                + " = ? COLLATE NOCASE AND " +
                COLUMN_USERNAME + " = ? COLLATE NOCASE" + " ORDER BY "
                + COLUMN_DATE_TIME + " DESC", new String[]{companyCode, userId + ""});


        if (cursor.moveToFirst()) {
            do {

                final Notification notification = new Notification();
                notification.setNotificationTitle(cursor.getString(cursor.getColumnIndex(COLUMN_TITLE)));
                notification.setNotificationDateTime(cursor.getString(cursor.getColumnIndex(COLUMN_DATE_TIME)));
                notification.setNotificationUser(cursor.getString(cursor.getColumnIndex(COLUMN_USERNAME)));
                notification.setNotificationCompany(cursor.getString(cursor.getColumnIndex(COLUMN_COMPANY_CODE)));
                notification.setNotificationDescription(cursor.getString(cursor.getColumnIndex(COLUMN_DESCRIPTION)));
                notification.setNotificationModule(cursor.getString(cursor.getColumnIndex(COLUMN_MODULE)));
                notification.setId(cursor.getString(cursor.getColumnIndex(COLUMN_UNIQUE_ID)));
                notificationList.add(notification);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // Reading the user's notifications marks them all as seen
        final ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_SEEN, "1");
        // The arguments follow the placeholder order, user first and company second, which is the
        // reverse of the SELECT above. Swapping them would match no rows.
        database.update(TABLE_NOTIFICATION, contentValues,
                COLUMN_USERNAME + " = ? COLLATE NOCASE AND " + COLUMN_COMPANY_CODE + " = ? COLLATE NOCASE",
                new String[]{userId + "", companyCode});
        return notificationList;

    }


    /**
     * REPLACE rewrites the whole row. Example: if id "u1" already had a company code, username and
     * password, this call leaves those three columns NULL and keeps only the two URLs.
     */
    public long insertUrlDetail(final String uniqueId, final String authUrl, final String serviceUrl) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(UNIQUE_ID, uniqueId);
        contentValues.put(COLUMN_AUTH_URL, authUrl);
        contentValues.put(COLUMN_SERVICE_URL, serviceUrl);
        return database.replace(TABLE_USER_CONFIG, COLUMN_AUTH_URL, contentValues);
    }

    /**
     * Writes all six config columns from the model in one REPLACE, so nothing from an earlier row
     * for the same id survives.
     */
    public long insertUserDetail(final UserDetail userDetail) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(UNIQUE_ID, userDetail.getUniqueId());
        contentValues.put(COLUMN_COMPANY_CODE, userDetail.getCompanyCode());
        contentValues.put(COLUMN_USERNAME, userDetail.getUsername());
        contentValues.put(COLUMN_PASSWORD, userDetail.getPassword());
        contentValues.put(COLUMN_AUTH_URL, userDetail.getAuthUrl());
        contentValues.put(COLUMN_SERVICE_URL, userDetail.getServiceUrl());
        return database.replace(TABLE_USER_CONFIG, COLUMN_AUTH_URL, contentValues);
    }

    /**
     * Same full-row REPLACE as insertUserDetail, taking the six values as separate arguments.
     */
    public long insertLoginCredentialAndUrlDetail(final String uniqueId, final String companyCode, final String username,
                                                  final String password, final String authUrl, final String serviceUrl) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put(UNIQUE_ID, uniqueId);
        contentValues.put(COLUMN_COMPANY_CODE, companyCode);
        contentValues.put(COLUMN_USERNAME, username);
        contentValues.put(COLUMN_PASSWORD, password);
        contentValues.put(COLUMN_AUTH_URL, authUrl);
        contentValues.put(COLUMN_SERVICE_URL, serviceUrl);
        return database.replace(TABLE_USER_CONFIG, COLUMN_AUTH_URL, contentValues);
    }

    /**
     * Never returns null. When no row matches, the returned UserDetail keeps whatever its
     * constructor set.
     */
    public UserDetail getUserDetail(final String uniqueId) {
        final UserDetail userDetail = new UserDetail();
        final Cursor cursor = database.query(TABLE_USER_CONFIG, null, UNIQUE_ID + " = ?", new String[]{uniqueId}, null, null, null);
        if (cursor.moveToFirst()) {
            userDetail.setUniqueId(cursor.getString(cursor.getColumnIndex(UNIQUE_ID)));
            userDetail.setUsername(cursor.getString(cursor.getColumnIndex(COLUMN_USERNAME)));
            userDetail.setPassword(cursor.getString(cursor.getColumnIndex(COLUMN_PASSWORD)));
            userDetail.setAuthUrl(cursor.getString(cursor.getColumnIndex(COLUMN_AUTH_URL)));
            userDetail.setServiceUrl(cursor.getString(cursor.getColumnIndex(COLUMN_SERVICE_URL)));
            userDetail.setCompanyCode(cursor.getString(cursor.getColumnIndex(COLUMN_COMPANY_CODE)));
        }
        cursor.close();
        return userDetail;
    }

    /**
     * Returns null, unlike getCachedJsonData, when no config row exists for the id.
     */
    public String getAuthUrl(final String uniqueId) {
        String authUrl = null;
        final Cursor cursor = database.query(TABLE_USER_CONFIG, new String[]{COLUMN_AUTH_URL}, UNIQUE_ID + " = ?", new String[]{uniqueId}, null, null, null);
        if (cursor.moveToFirst()) {
            authUrl = cursor.getString(cursor.getColumnIndex(COLUMN_AUTH_URL));
        }
        cursor.close();
        return authUrl;
    }

    /**
     * Returns null when no config row exists for the id.
     */
    public String getServiceUrl(final String uniqueId) {
        String serviceUrl = null;
        final Cursor cursor = database.query(TABLE_USER_CONFIG, new String[]{COLUMN_SERVICE_URL}, UNIQUE_ID + " = ?", new String[]{uniqueId}, null, null, null);
        if (cursor.moveToFirst()) {
            serviceUrl = cursor.getString(cursor.getColumnIndex(COLUMN_SERVICE_URL));
        }
        cursor.close();
        return serviceUrl;
    }

    /**
     * Removes the whole file, with all five tables, through the Context. It does not use or reset
     * the database field.
     */
    public void deleteDatabase() {
        context.deleteDatabase(DB_NAME);
    }

    /**
     * Matches USER_ID while ignoring case. If several token rows share the user, the shared mapper
     * keeps only the first row the cursor returns.
     */
    public AccessToken getAccessTokenOfUserId(final String userUniqueId) {
        final Cursor accessTokenCursor = database.query(TABLE_ACCESS_TOKEN, null, COLUMN_USER_UNIQUE_ID + " = ? COLLATE NOCASE ", new String[]{userUniqueId}, null, null, null);
        return getAccessToken(accessTokenCursor);
    }

    /**
     * Looks up by the token row's primary key while ignoring case, so at most one row can match
     * unless two ids differ only by case.
     */
    public AccessToken getAccessToken(final String accessUniqueId) {
        final Cursor accessTokenCursor = database.query(TABLE_ACCESS_TOKEN, null, UNIQUE_ID + " = ? COLLATE NOCASE ", new String[]{accessUniqueId}, null, null, null);
        return getAccessToken(accessTokenCursor);
    }

    /**
     * With no filter or ordering, returns the first row SQLite yields, or an empty AccessToken
     * when the table is empty.
     */
    public AccessToken getAccessTokenOfFirstUser() {
        final Cursor accessTokenCursor = database.query(TABLE_ACCESS_TOKEN, null, null, null, null, null, null);
        return getAccessToken(accessTokenCursor);
    }

    /**
     * Finds the row by the token string itself and copies only the token and the two merchant
     * columns. It returns an empty object when no row matches.
     */
    public OnlinePaymentInfo getPaymentInfo(final String accessToken) {
        final OnlinePaymentInfo onlinePaymentInfo = new OnlinePaymentInfo();
        Cursor accessTokenCursor = database.query(TABLE_ACCESS_TOKEN, null, ACCESS_TOKEN + " = ? COLLATE NOCASE", new String[]{accessToken}, null, null, null);
        if (accessTokenCursor.moveToFirst()) {
            onlinePaymentInfo.setAccessToken(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(ACCESS_TOKEN)));
            onlinePaymentInfo.setMerchantKey(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(MERCHANT_KEY)));
            onlinePaymentInfo.setMerchantSecret(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(MERCHANT_SECRET)));
        }
        accessTokenCursor.close();
        return onlinePaymentInfo;
    }

    /**
     * Maps every token row with the same column set as the private getAccessToken, and logs each
     * row's id, names and URLs.
     */
    public List<AccessToken> getAllAccessToken() {
        final List<AccessToken> list = new ArrayList<>();
        final Cursor accessTokenCursor = database.query(TABLE_ACCESS_TOKEN, null, null, null, null, null, null);
        LogManager.info("Cursor Object", String.valueOf(accessTokenCursor.getCount()));
        if (accessTokenCursor.moveToFirst()) {
            do {
                final AccessToken accessToken = new AccessToken();
                accessToken.setTokenType(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(TOKEN_TYPE)));
                accessToken.setAccessToken(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(ACCESS_TOKEN)));
                accessToken.setExpiresIn(accessTokenCursor.getInt(accessTokenCursor.getColumnIndex(EXPIRES_IN)));
                accessToken.setRefreshToken(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(REFRESH_TOKEN)));
                accessToken.setClientId(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(CLIENT_ID)));
                accessToken.setProfile(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(PROFILE)));
                accessToken.setIssued(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(ISSUED)));
                accessToken.setExpires(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(EXPIRES)));
                accessToken.setUniqueId(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(UNIQUE_ID)));
                // The user, role and group ids are read with getInt. A row stored with an id of -1
                // left the column NULL, and it comes back as whatever getInt yields for NULL, not
                // -1.
                accessToken.setUserID(accessTokenCursor.getInt(accessTokenCursor.getColumnIndex(COLUMN_USER_ID)));
                accessToken.setRoleID(accessTokenCursor.getInt(accessTokenCursor.getColumnIndex(COLUMN_ROLE_ID)));
                accessToken.setRoleName(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_ROLE_NAME)));
                accessToken.setUserName(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_USERNAME)));
                accessToken.setFullName(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_FULL_NAME)));
                accessToken.setGroupType(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_GROUP_TYPE)));
                accessToken.setGroupID(accessTokenCursor.getInt(accessTokenCursor.getColumnIndex(COLUMN_GROUP_ID)));
                accessToken.setCompanyName(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_COMPANY_NAME)));
                accessToken.setScopes(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_SCOPES)));
                accessToken.setServiceUrl(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_SERVICE_URL)));
                accessToken.setAuthUrl(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_AUTH_URL)));
                accessToken.setCompanyCode(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_COMPANY_CODE)));
                accessToken.setPassword(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_PASSWORD)));
                accessToken.setMerchantSecret(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_MERCHANT_SECRET)));
                accessToken.setMerchantKey(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_MERCHANT_KEY)));
                accessToken.setKhaltiPublicKey(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_KHALTI_PUBLIC_KEY)));
                LogManager.info("UserId, UserName : " + accessToken.getUserID() + " " + accessToken.getUserName() + " " + accessToken.getUniqueId());
                LogManager.info("AUTH URL: " + accessToken.getAuthUrl());
                LogManager.info("SERVICE URL: " + accessToken.getServiceUrl());
                list.add(accessToken);
            } while (accessTokenCursor.moveToNext());

        }
        accessTokenCursor.close();
        return list;
    }

    /**
     * The shared mapper for the three single-token lookups. It reads only the first row and closes
     * the cursor it was given, so callers must not use that cursor again. Zero rows give an
     * AccessToken with only its constructor values.
     */
    private AccessToken getAccessToken(Cursor accessTokenCursor) {
        final AccessToken accessToken = new AccessToken();
        LogManager.info("Cursor 1 Object ", String.valueOf(accessTokenCursor.getCount()));
        if (accessTokenCursor.moveToFirst()) {
            accessToken.setTokenType(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(TOKEN_TYPE)));
            accessToken.setAccessToken(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(ACCESS_TOKEN)));
            accessToken.setExpiresIn(accessTokenCursor.getInt(accessTokenCursor.getColumnIndex(EXPIRES_IN)));
            accessToken.setRefreshToken(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(REFRESH_TOKEN)));
            accessToken.setClientId(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(CLIENT_ID)));
            accessToken.setProfile(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(PROFILE)));
            accessToken.setIssued(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(ISSUED)));
            accessToken.setExpires(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(EXPIRES)));
            accessToken.setUniqueId(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(UNIQUE_ID)));
            accessToken.setUserID(accessTokenCursor.getInt(accessTokenCursor.getColumnIndex(COLUMN_USER_ID)));
            accessToken.setRoleID(accessTokenCursor.getInt(accessTokenCursor.getColumnIndex(COLUMN_ROLE_ID)));
            accessToken.setRoleName(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_ROLE_NAME)));
            accessToken.setUserName(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_USERNAME)));
            accessToken.setFullName(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_FULL_NAME)));
            accessToken.setGroupType(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_GROUP_TYPE)));
            accessToken.setGroupID(accessTokenCursor.getInt(accessTokenCursor.getColumnIndex(COLUMN_GROUP_ID)));
            accessToken.setCompanyName(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_COMPANY_NAME)));
            accessToken.setScopes(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_SCOPES)));
            accessToken.setServiceUrl(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_SERVICE_URL)));
            accessToken.setAuthUrl(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_AUTH_URL)));
            accessToken.setCompanyCode(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_COMPANY_CODE)));
            accessToken.setPassword(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_PASSWORD)));
            accessToken.setMerchantKey(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_MERCHANT_KEY)));
            accessToken.setMerchantSecret(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_MERCHANT_SECRET)));
            accessToken.setKhaltiPublicKey(accessTokenCursor.getString(accessTokenCursor.getColumnIndex(COLUMN_KHALTI_PUBLIC_KEY)));
        }
        accessTokenCursor.close();
        return accessToken;
    }

    /**
     * Counts rows by running a full query and taking the cursor's count.
     */
    public int getAccessTokenCount() {
        final Cursor accessTokenCursor = database.query(TABLE_ACCESS_TOKEN, null, null, null, null, null, null);
        int count = accessTokenCursor.getCount();
        accessTokenCursor.close();
        return count;
    }

    /**
     * Works even on an empty table, because a cursor's column names come from the prepared
     * statement, not from the rows. getColumnIndex returns -1 for an unknown name.
     */
    public boolean tblAccessToken_IsColumnExist(final String columnName) {
        boolean columnExist = false;
        final Cursor cursor = database.query(TABLE_ACCESS_TOKEN, null, null, null, null, null, null);
        final int columnIndex = cursor.getColumnIndex(columnName);
        if (columnIndex != -1)
            columnExist = true;
        cursor.close();
        return columnExist;
    }

    /**
     * Changes only the token fields, skipping null ones, and leaves the profile, URL and payment
     * columns as stored. It returns the number of updated rows. If every field is null, the values
     * are empty and SQLiteDatabase.update throws IllegalArgumentException.
     */
    public long updateAccessToken(final AccessToken accessToken, final String accessTokenUniqueId) {
        ContentValues contentValues = new ContentValues();
        if (accessToken.getAccessToken() != null) {
            contentValues.put(ACCESS_TOKEN, accessToken.getAccessToken());
        }
        if (accessToken.getTokenType() != null) {
            contentValues.put(TOKEN_TYPE, accessToken.getTokenType());
        }
        if (accessToken.getExpiresIn() != null) {
            contentValues.put(EXPIRES_IN, accessToken.getExpiresIn());
        }
        if (accessToken.getRefreshToken() != null) {
            contentValues.put(REFRESH_TOKEN, accessToken.getRefreshToken());
        }
        if (accessToken.getClientId() != null) {
            contentValues.put(CLIENT_ID, accessToken.getClientId());
        }
        if (accessToken.getProfile() != null) {
            contentValues.put(PROFILE, accessToken.getProfile());
        }
        if (accessToken.getIssued() != null) {
            contentValues.put(ISSUED, accessToken.getIssued());
        }
        if (accessToken.getExpires() != null) {
            contentValues.put(EXPIRES, accessToken.getExpires());
        }

        return database.update(TABLE_ACCESS_TOKEN, contentValues, UNIQUE_ID + " = ?", new String[]{accessTokenUniqueId});
    }

    /**
     * Builds the row from non-null fields, with -1 meaning unset for the three int ids, then uses
     * REPLACE on the UNIQUE_ID key. Any column not put here becomes NULL for that id. Example:
     * re-inserting a token without a merchant key clears the stored one.
     */
    public long insertAccessToken(final AccessToken accessToken) {
        ContentValues contentValues = new ContentValues();
        if (accessToken.getAccessToken() != null) {
            contentValues.put(ACCESS_TOKEN, accessToken.getAccessToken());
        }
        if (accessToken.getTokenType() != null) {
            contentValues.put(TOKEN_TYPE, accessToken.getTokenType());
        }
        if (accessToken.getExpiresIn() != null) {
            contentValues.put(EXPIRES_IN, accessToken.getExpiresIn());
        }
        if (accessToken.getRefreshToken() != null) {
            contentValues.put(REFRESH_TOKEN, accessToken.getRefreshToken());
        }
        if (accessToken.getClientId() != null) {
            contentValues.put(CLIENT_ID, accessToken.getClientId());
        }
        if (accessToken.getProfile() != null) {
            contentValues.put(PROFILE, accessToken.getProfile());
        }
        if (accessToken.getIssued() != null) {
            contentValues.put(ISSUED, accessToken.getIssued());
        }
        if (accessToken.getExpires() != null) {
            contentValues.put(EXPIRES, accessToken.getExpires());
        }
        if (accessToken.getUniqueId() != null) {
            contentValues.put(UNIQUE_ID, accessToken.getUniqueId());
        }
        if (accessToken.getUserID() != -1) {
            contentValues.put(COLUMN_USER_ID, accessToken.getUserID());
        }
        if (accessToken.getRoleID() != -1) {
            contentValues.put(COLUMN_ROLE_ID, accessToken.getRoleID());
        }
        if (accessToken.getRoleName() != null) {
            contentValues.put(COLUMN_ROLE_NAME, accessToken.getRoleName());
        }
        if (accessToken.getUserName() != null) {
            // Stored in lower case using the default locale. The notification lookups also compare
            // usernames with COLLATE NOCASE.
            contentValues.put(COLUMN_USERNAME, accessToken.getUserName().toLowerCase());
        }
        if (accessToken.getFullName() != null) {
            contentValues.put(COLUMN_FULL_NAME, accessToken.getFullName());
        }
        if (accessToken.getGroupType() != null) {
            contentValues.put(COLUMN_GROUP_TYPE, accessToken.getGroupType());
        }
        if (accessToken.getCompanyName() != null) {
            contentValues.put(COLUMN_COMPANY_NAME, accessToken.getCompanyName());
        }
        if (accessToken.getGroupID() != -1) {
            contentValues.put(COLUMN_GROUP_ID, accessToken.getGroupID());
        }
        if (accessToken.getScopes() != null) {
            contentValues.put(COLUMN_SCOPES, accessToken.getScopes());
        }
        // The configured app URLs are stored, not the ones carried by the token
        if (accessToken.getServiceUrl() != null) {
            contentValues.put(COLUMN_SERVICE_URL, ConfigUrl.RESOURCE_URL);
        }
        if (accessToken.getAuthUrl() != null) {
            contentValues.put(COLUMN_AUTH_URL, ConfigUrl.AUTH_URL);
        }
        if (accessToken.getCompanyCode() != null) {
            contentValues.put(COLUMN_COMPANY_CODE, accessToken.getCompanyCode());
        }
        if (accessToken.getPassword() != null) {
            contentValues.put(COLUMN_PASSWORD, accessToken.getPassword());
        }
        if (accessToken.getMerchantKey() != null) {
            contentValues.put(COLUMN_MERCHANT_KEY, accessToken.getMerchantKey());
        }
        if (accessToken.getMerchantSecret() != null) {
            contentValues.put(COLUMN_MERCHANT_SECRET, accessToken.getMerchantSecret());
        }

        if (accessToken.getKhaltiPublicKey() != null) {
            contentValues.put(COLUMN_KHALTI_PUBLIC_KEY, accessToken.getKhaltiPublicKey());
        }

        // Every inserted or replaced row is marked active. No method in this class reads ACTIVE
        // back.
        contentValues.put(COLUMN_ACTIVE, true);
        // Returns the row id of the new row, or -1 if the write fails.
        return database.replace(TABLE_ACCESS_TOKEN, ACCESS_TOKEN, contentValues);
    }

    /**
     * Returns the number of rows removed, which is 0 when the id is unknown.
     */
    public long deleteAccessToken(final String accessTokenUniqueId) {
        return database.delete(TABLE_ACCESS_TOKEN, UNIQUE_ID + " = ?", new String[]{accessTokenUniqueId});
    }

    /**
     * Creates or upgrades the schema when the outer class calls getWritableDatabase.
     */
    public static class EschoolDatabaseHelper extends SQLiteOpenHelper {
        private Context context;

        public EschoolDatabaseHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
            this.context = context;
        }

        @Override
        public void onCreate(final SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_ACCESS_TOKEN);
            db.execSQL(CREATE_TABLE_NOTIFICATION);
            db.execSQL(CREATE_TABLE_DOWNLOADS);
            db.execSQL(CREATE_TABLE_JSON_DATA);
            db.execSQL(CREATE_TABLE_USER_CONFIG);
        }

        @Override
        public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACCESS_TOKEN);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATION);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_DOWNLOADS);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_JSON_DATA);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_CONFIG);
            this.onCreate(db);

        }
    }

}
