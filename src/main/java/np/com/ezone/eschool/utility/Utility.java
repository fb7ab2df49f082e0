package np.com.ezone.eschool.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import np.com.ezone.eschool.R;

public class Utility {
    private static final String SERVER_FORMAT = "yyyy-MM-dd";
    private static final byte[] KEY = "eSchool-ezone-np".getBytes(StandardCharsets.UTF_8);

    // server date (yyyy-MM-dd, with or without the time) to the text shown
    public static String convertDate(String serverDate) {
        Date date = parse(serverDate, SERVER_FORMAT);
        return date == null ? "" : format(date, "dd MMM yyyy");
    }

    // "in N days", "N days ago" or "today", counted from today
    public static String convertDateToCountableFormat(Context context, String serverDate) {
        Date date = parse(serverDate, SERVER_FORMAT);
        if (date == null)
            return "";
        Date today = parse(format(new Date(), SERVER_FORMAT), SERVER_FORMAT);
        long days = Math.round((date.getTime() - today.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        if (days == 0)
            return context.getString(R.string.today);
        if (days > 0)
            return context.getString(R.string.in_days, days);
        return context.getString(R.string.days_ago, -days);
    }

    // dd-MM-yyyy from the date pickers to the server's yyyy-MM-dd; "" when no date
    public static String convertDateToUploadableFormat(String ddMMyyyy) {
        Date date = parse(ddMMyyyy, "dd-MM-yyyy");
        return date == null ? "" : format(date, SERVER_FORMAT);
    }

    // MM-dd-yyyy from the report forms to the server's yyyy-MM-dd; "" when no date
    public static String convertMMddyyyyToUploadableFormat(String MMddyyyy) {
        Date date = parse(MMddyyyy, "MM-dd-yyyy");
        return date == null ? "" : format(date, SERVER_FORMAT);
    }

    // yyyy-MM-dd to dd-MM-yyyy; null when there is no date, so that the query is left out
    public static String convertDateToddMMyyyy(String serverDate) {
        Date date = parse(serverDate, SERVER_FORMAT);
        return date == null ? null : format(date, "dd-MM-yyyy");
    }

    public static String getDoubleDigit(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getEncryptedPassword(String password) {
        return new String(Base64.encode(crypt(Cipher.ENCRYPT_MODE, password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    public static String getDecryptedPassword(String encrypted) {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Date parse(String text, String pattern) {
        if (text == null || text.trim().isEmpty())
            return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
