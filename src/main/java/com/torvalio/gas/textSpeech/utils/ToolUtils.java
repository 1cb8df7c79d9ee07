package com.torvalio.gas.textSpeech.utils;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torvalio.gas.textSpeech.R;
import com.torvalio.gas.textSpeech.wheel.Constants;
import com.torvalio.gas.textSpeech.wheel.ContextManager;

import java.util.Locale;
import java.util.Random;

/**
 * Small helpers shared by the screens.
 */
public class ToolUtils {
    /** An update prompt is due once the stored time is more than this many days old. */
    private static final int UPDATE_DAYS = 7;
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static String topActivity = "";

    /** Free uses left (SPUtils.saveFreeCount); a fresh install has 3. */
    public static int checkSpeakCount() {
        return SPUtils.getFreeCount();
    }

    /** Due when no time is stored (Constants.saveUserTime) or it is more than UPDATE_DAYS days old. */
    public static boolean checkTimeUpdate() {
        return TimeToolUtils.returnDayCount(Constants.getUserTime()) > UPDATE_DAYS;
    }

    /** 8 random letters and digits. */
    public static String getStringRandom() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /** Seconds as "mm:ss", e.g. 65 gives "01:05". */
    public static String formatIntToTimeStr(int seconds) {
        return formatLongToTimeStr(seconds);
    }

    /** Seconds as "mm:ss" (ASCII colon), e.g. 185 gives "03:05"; negatives count as 0. */
    public static String formatLongToTimeStr(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    /** Drawable id for an icon name from the string arrays, 0 when there is none. */
    public static int getIdForIcon(String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        Context context = ContextManager.getContext();
        return context.getResources().getIdentifier(name.trim(), "drawable", context.getPackageName());
    }

    /** Class name of this app's screen in front, "" when none is shown; see setTopActivity. */
    public static String getTopActivity(Context context) {
        return topActivity;
    }

    /** BaseActivity reports each screen as shown (onStart) and as hidden (onStop). */
    public static void setTopActivity(Activity activity, boolean shown) {
        String name = activity.getClass().getName();
        if (shown) {
            topActivity = name;
        } else if (name.equals(topActivity)) {
            topActivity = "";
        }
    }

    /** An 11-digit mainland mobile number: 1, then 3-9, then 9 digits. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** The SIM's own number without "+86" and spaces, "" when unknown. Needs READ_PHONE_STATE. */
    public static String getNativePhoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String number = tm.getLine1Number();
        if (number == null) {
            return "";
        }
        number = number.replace(" ", "");
        return number.startsWith("+86") ? number.substring(3) : number;
    }

    /** Carrier name from the SIM's MCC+MNC, else the SIM's operator name. */
    public static String getProvidersName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm.getSimOperator();
        if (op != null) {
            switch (op) {
                case "46000":
                case "46002":
                case "46004":
                case "46007":
                case "46008":
                    return "中国移动";
                case "46001":
                case "46006":
                case "46009":
                    return "中国联通";
                case "46003":
                case "46005":
                case "46011":
                    return "中国电信";
            }
        }
        String name = tm.getSimOperatorName();
        return TextUtils.isEmpty(name) ? "未知运营商" : name;
    }

    /** Keeps the first 3 and last 4 digits and masks the rest: "13812345678" gives "138****5678". */
    public static String getJiamiPhone(String phone) {
        if (phone == null || phone.length() <= 7) {
            return phone;
        }
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(phone.length() - 4)).toString();
    }

    /** Page name WebViewActivity appends for a title: privacy policy or user agreement, else "". */
    public static String getConnect(String title) {
        Context context = ContextManager.getContext();
        if (context.getString(R.string.str_user_ys).equals(title)) {
            return "privacy.html";
        }
        if (context.getString(R.string.str_user_xy).equals(title)) {
            return "user.html";
        }
        return "";
    }
}
