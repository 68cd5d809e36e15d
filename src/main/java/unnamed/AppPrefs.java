package unnamed;

import android.content.Context;

public class AppPrefs {
    public static String getLanguage(Context context) {
        return PrefUtils.getString(context, "app_language", "default");
    }

    public static void setLanguage(Context context, String language) {
        PrefUtils.putString(context, "app_language", language);
    }

    public static void setProtect(Context context, boolean protect) {
        PrefUtils.putBoolean(context, "app_protect", protect);
    }

    public static void setClean(Context context, boolean clean) {
        PrefUtils.putBoolean(context, "app_clean", clean);
    }

    public static boolean isProtect(Context context) {
        return PrefUtils.getBoolean(context, "app_protect", false);
    }

    public static void setFirstScan(Context context, boolean firstScan) {
        PrefUtils.putBoolean(context, "app_first_scan", firstScan);
    }

    public static boolean isClean(Context context) {
        return PrefUtils.getBoolean(context, "app_clean", false);
    }

    public static void setNeedScan(Context context, boolean needScan) {
        PrefUtils.putBoolean(context, "app_need_scan", needScan);
    }

    public static boolean isFirstScan(Context context) {
        return PrefUtils.getBoolean(context, "app_first_scan", true);
    }

    public static boolean isNeedScan(Context context) {
        return PrefUtils.getBoolean(context, "app_need_scan", true);
    }

    public static long getLastScanTime(Context context) {
        return PrefUtils.getLong(context, "APP_LAST_SCAN_TIME", 0L);
    }

    public static void updateLastScanTime(Context context) {
        PrefUtils.putLong(context, "APP_LAST_SCAN_TIME", System.currentTimeMillis());
    }
}
