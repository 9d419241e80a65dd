/*
 * Gives static access to one private SharedPreferences file named after the package, together with
 * the key names for settings and saved state. Callers read through typed getters that take their
 * own defaults and write through put methods that use apply, so later reads see the new value at
 * once while the disk write happens in the background. The store is opened by init at startup, or
 * lazily from the application context on first use. The two timer methods take a store as an
 * argument rather than the shared one.
 */
package app.settings.labels;

import android.content.Context;
import android.content.SharedPreferences;

import tv.renlera.replay.ReplayApplication;

/**
 * The app's settings and saved state, in one SharedPreferences file.
 */
public final class Preferences {
    // A value that is a SettingConst.SettingKey name in lower case is what that key's settings row stores.
    public static final String ADS_ENABLED = "ads_enabled";
    public static final String ADMOB_ENABLED = "admob_enabled";
    public static final String SHOW_THUMBNAILS = "show_local_thumb_boolean";
    public static final String KEY_NOTICE = "notice";
    public static final String KEY_AD_SET = "ad_set";
    public static final String KEY_NATIVE_WEIGHT = "native_weight";
    public static final String KEY_HOUSE_WEIGHT = "house_weight";
    public static final String KEY_RC_HOUSE_WEIGHT = "rc_house_weight";
    /**
     * Default weight lists for the weight keys above, each stored as one comma-separated string.
     */
    public static final String DEFAULT_NATIVE_WEIGHT = "70,15,15,15";
    public static final String DEFAULT_HOUSE_WEIGHT = "70,15,15";
    public static final String DEFAULT_RC_HOUSE_WEIGHT = "0,10,90";
    public static final String KEY_MAIN_MENU = "main_menu";
    public static final String KEY_TIMER_STOP_AFTER = "timer_stop_after";
    public static final String PASSWORD_KEY = "password";
    public static final String PURCHASE_TOKEN_KEY = "purchase_token";
    public static final String LAST_PURCHASE_TIME_KEY = "last_purchase_time";
    public static final String SECRET_FOLDER_URI = "secret_folder_uri";
    public static final String KEY_SAF_TREE_URI = "saf_tree_uri";
    /**
     * Separate flags for device storage and the SD card.
     */
    public static final String HIDE_NOMEDIA_DEVICE = "hide_internal_nomedia_boolean";
    public static final String HIDE_NOMEDIA_SDCARD = "hide_external_nomedia_boolean";
    public static final String KEY_BRIGHTNESS = "brightness";
    public static final String KEY_AUTO_NEXT = "auto_next_boolean";
    public static final String KEY_CONTROLS = "controls";
    public static final String USE_EXO_DECODER = "decoder_exo_first_boolean";
    public static final String KEY_SUBTITLE_SIZE = "subtitle_font_size";
    public static final String KEY_SUBTITLE_COLOR = "subtitle_color";
    public static final String KEY_SUBTITLE_LOCATION = "subtitle_location";
    public static final String KEY_RELEASE_DATE = "release_date";
    public static final String KEY_REVIEW_STATE_FIRST = "review_state_first";
    public static final String KEY_REVIEW_STATE_SECOND = "review_state_second";
    public static final String KEY_REVIEW_STATE_THIRD = "review_state_third";
    /**
     * Four separate history cache entries, each under its own key.
     */
    public static final String KEY_HISTORY_CACHE_FIRST = "history_cache_first";
    public static final String KEY_HISTORY_CACHE_SECOND = "history_cache_second";
    public static final String KEY_HISTORY_CACHE_THIRD = "history_cache_third";
    public static final String KEY_HISTORY_CACHE_FOURTH = "history_cache_fourth";
    public static final String HOMEPAGE_URL = "homepage_url";
    public static final String KEY_LICENSE_URL = "license_url";
    public static final String KEY_PRIVACY_URL = "privacy_url";
    public static final String KEY_CODEC_GUIDE_URL = "codec_guide_url";
    public static final String KEY_TRANSLATION_PARTICIPATION_URL = "translation_participation_url";
    public static final String KEY_TRANSLATION_CONTRIBUTORS_URL = "translation_contributors_url";
    // The addresses come from remote settings; until they arrive nothing is opened.
    public static final String DEFAULT_HOMEPAGE_URL = "about:blank";
    /**
     * All four address defaults open the same blank page.
     */
    public static final String DEFAULT_LICENSE_URL = "about:blank";
    public static final String DEFAULT_PRIVACY_URL = "about:blank";
    public static final String DEFAULT_CODEC_GUIDE_URL = "about:blank";
    public static final String SCREENSHOT_WATERMARK = "screenshot_watermark";
    /**
     * Stored under this key as one value; readers take it with getString.
     */
    public static final String TREND_REGION_CODES = "trend_region_codes";
    /** The trend API's base address, like the addresses above from remote settings; until it arrives no chart loads. */
    public static final String KEY_TREND_API_URL = "trend_api_url";
    /**
     * Saved state of the VOD list, kept across launches.
     */
    public static final String PREF_VOD_ORDER_NAME = "vod_order_name";
    public static final String PREF_VOD_FAVORITE_ONLY = "vod_favorite_only";

    /** The settings file; set when the application starts. */
    public static SharedPreferences store;

    /**
     * Private constructor, so the class is never instantiated and is used only through its static
     * members.
     */
    private Preferences() {
    }

    public static void init(Context context) {
        // This package-based name with MODE_PRIVATE is the name of the default shared preferences,
        // so settings screens built on the preference library use the same file.
        store = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Opens the store on first use when init has not run, so callers never see a null store.
     */
    private static SharedPreferences prefs() {
        if (store == null) {
            init(ReplayApplication.getAppContext());
        }
        return store;
    }

    /**
     * Each getter returns the default when the key is absent; a key stored with another type makes
     * SharedPreferences throw ClassCastException.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return prefs().getFloat(key, defaultValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so no write
     * returns a result.
     */
    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * Same as putBoolean.
     */
    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putFloat(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    /**
     * Same as putFloat.
     */
    public static void setFloat(String key, float value) {
        putFloat(key, value);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    /**
     * Removes every key in the file, settings and saved state alike.
     */
    public static void clear() {
        prefs().edit().clear().apply();
    }

    /** The "stop after the current video" flag of the sleep timer. */
    public static boolean getStopRequested(SharedPreferences store, boolean defaultValue) {
        // Reads from the store passed in, which need not be the shared one.
        return store.getBoolean(KEY_TIMER_STOP_AFTER, defaultValue);
    }

    public static void setStopRequested(SharedPreferences store, boolean value) {
        store.edit().putBoolean(KEY_TIMER_STOP_AFTER, value).apply();
    }
}
