/*
 * Reads and writes typed setting values through the package's Preferences store, and builds the
 * lists of setting entries and choice options shown per group. Each getter or setter wraps the key
 * in a new SettingModel to obtain its preference key and default, so SettingModel decides where
 * each value lives and what it falls back to. A group name is first resolved against localized
 * string resources by getSettingGroup, then getSettingsForGroup fills a fresh list with that
 * group's entries. getOptions pairs each choice's enum constant name with a label from
 * getDisplayName, and every localized string comes from the application context, which must be
 * available before any of these lookups run.
 */
package app.settings.labels;

import android.content.Context;
import android.util.Pair;

import app.fileutil.FileUtils;
import app.fileutil.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

import tv.renlera.allformat.player.R;
import tv.renlera.fplayer.model.SettingConst;
import tv.renlera.fplayer.model.SettingModel;
import tv.renlera.replay.ReplayApplication;

/**
 * A single shared instance is created when the class is initialized, and there are no other
 * fields, so every method works only from its arguments, the preference store and the app's
 * resources.
 */
public class SettingsHelper {

    /**
     * Public and not final, so getInstance returns whatever this field holds at the moment of the
     * call.
     */
    public static SettingsHelper instance;

    static {
        // Runs once during class initialization, so the field is already set before any static
        // access can read it.
        instance = new SettingsHelper();
    }

    /**
     * No constructor is declared, so the implicit public one also exists; any other instance would
     * still read and write the same preference store.
     */
    public static SettingsHelper getInstance() {
        return instance;
    }

    /**
     * Falls back to the model's default when nothing is stored; that default is cast to Boolean
     * and unboxed, so a key whose default is not a non-null Boolean throws instead of returning.
     */
    public boolean getBooleanSetting(SettingConst.SettingKey key) {
        SettingModel item = new SettingModel(key);
        return Preferences.getBoolean(item.getPrefKey(), (Boolean)item.getDefaultValue());
    }

    /**
     * Writes only the value, without consulting the default, so a later getBooleanSetting for the
     * same key returns this value.
     */
    public void setBooleanSetting(SettingConst.SettingKey key, boolean flag) {
        SettingModel item = new SettingModel(key);
        Preferences.putBoolean(item.getPrefKey(), flag);
    }

    /**
     * Same pattern as the boolean getter: the default must be a non-null Integer, or the cast or
     * unboxing throws.
     */
    public int getIntSetting(SettingConst.SettingKey key) {
        SettingModel item = new SettingModel(key);
        return Preferences.getInt(item.getPrefKey(), (Integer)item.getDefaultValue());
    }

    public void setIntSetting(SettingConst.SettingKey key,  int value) {
        SettingModel item = new SettingModel(key);
        Preferences.putInt(item.getPrefKey(), value);
    }

    /**
     * The default must be a non-null Float; a Double or Integer default would fail the cast.
     */
    public float getFloatSetting(SettingConst.SettingKey key) {
        SettingModel item = new SettingModel(key);
        return Preferences.getFloat(item.getPrefKey(), (Float)item.getDefaultValue());
    }

    public void setFloatSetting(SettingConst.SettingKey key,  float value) {
        SettingModel item = new SettingModel(key);
        Preferences.putFloat(item.getPrefKey(), value);
    }

    /**
     * No unboxing here, so a null default is passed straight through and can come back as the
     * result.
     */
    public String getStringSetting(SettingConst.SettingKey key) {
        SettingModel item = new SettingModel(key);
        return Preferences.getString(item.getPrefKey(), (String)item.getDefaultValue());
    }

    public void setStringSetting(SettingConst.SettingKey key,  String value) {
        SettingModel item = new SettingModel(key);
        Preferences.putString(item.getPrefKey(), value);
    }

    /**
     * Delegates to Preferences.clear() with no key filter, so it affects every entry in that
     * store, not only the keys named in this class.
     */
    public void resetSettings() {
        Preferences.clear();
    }

    /**
     * Returns a new list on every call, so callers may change it freely. Example: a name that
     * matches no group resource resolves to GROUP_NAME_GENERAL and yields the general entries,
     * while the IAP name yields an empty list.
     */
    public List<SettingModel> getSettingsForGroup(String name) {

        SettingConst.SettingGroup group = getSettingGroup(name);

        List<SettingModel> settings = new ArrayList<>();

        // getSettingGroup never returns null, so this enum switch cannot fail on a null group; the
        // list order is exactly the order of the add calls below.
        switch (group) {
            case GROUP_NAME_GENERAL:
                addGeneralSettings(settings);
                break;
            case GROUP_NAME_PLAYER:
                addPlayerSettings(settings);
                break;
            case GROUP_NAME_SUBTITLE:
                addSubtitleSettings(settings);
                break;
            case GROUP_NAME_INFO:
                addInfoSettings(settings);
                break;
            // Matched with no entries added, so the IAP group returns an empty list instead of
            // falling back to the general entries.
            case GROUP_NAME_IAP:
                break;
            // The developer group always lists these five entries in this fixed order, with no
            // device checks.
            case GROUP_NAME_DEV:
                settings.add(new SettingModel(SettingConst.SettingKey.DEV_ENABLE_OPENGL_RENDER_BOOLEAN));
                settings.add(new SettingModel(SettingConst.SettingKey.DEV_DECODER_TYPE_STRING));
                settings.add(new SettingModel(SettingConst.SettingKey.DEV_ADOPT_TYPE_BOOLEAN));
                settings.add(new SettingModel(SettingConst.SettingKey.DEV_REVIEW_RESET));
                settings.add(new SettingModel(SettingConst.SettingKey.DEV_WEB_FOLDER_SET));
                break;
            // This group and the three after it each return a one-entry list.
            case GROUP_NAME_LOCALE:
                settings.add(new SettingModel(SettingConst.SettingKey.USER_LANG_STRING));
                break;
            case GROUP_NAME_DECODER:
                settings.add(new SettingModel(SettingConst.SettingKey.DECODER_EXO_PREFER_STRING));
                settings.add(new SettingModel(SettingConst.SettingKey.DECODER_EXO_FIRST_BOOLEAN));
                break;
            case GROUP_NAME_TREND:
                settings.add(new SettingModel(SettingConst.SettingKey.TREND_SHOW_HOME_MENU_BOOLEAN));
                break;
            case GROUP_NAME_SECRET:
                settings.add(new SettingModel(SettingConst.SettingKey.SECRET_PASSWORD));
                break;
            case GROUP_NAME_CAST:
                settings.add(new SettingModel(SettingConst.SettingKey.CAST_SUBTITLE));
                break;
        }

        return settings;
    }

    /**
     * Appends to the caller's list without clearing it, so any earlier entries stay first. It adds
     * 10 entries, or 11 when a storage root is found; the HEADER_ keys are added as ordinary
     * entries of the same list, placed before the entries they precede.
     */
    public final void addGeneralSettings(List<SettingModel> settings) {

        settings.add(new SettingModel(SettingConst.SettingKey.SYSTEM_THEME_MODE_STRING));
        settings.add(new SettingModel(SettingConst.SettingKey.NETWORK_LTE_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.HIDE_INTERNAL_NOMEDIA_BOOLEAN));

        // external
        if (FileUtils.getStorageRoot() != null) {
            // Added only when FileUtils.getStorageRoot() returns non-null, and it keeps its place
            // right after the internal option so the rest of the order is unchanged.
            settings.add(new SettingModel(SettingConst.SettingKey.HIDE_EXTERNAL_NOMEDIA_BOOLEAN));
        }

        settings.add(new SettingModel(SettingConst.SettingKey.SHOW_LOCAL_THUMB_BOOLEAN));

        // Two runs follow, each opened by a HEADER_ entry: the codec entries, then the reset
        // entries.
        settings.add(new SettingModel(SettingConst.SettingKey.HEADER_EXTERNAL_CODEC));
        settings.add(new SettingModel(SettingConst.SettingKey.CODEC_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.CODEC_GUIDE));

        settings.add(new SettingModel(SettingConst.SettingKey.HEADER_RESET));
        settings.add(new SettingModel(SettingConst.SettingKey.DEL_HISTORY_THUMB));
        settings.add(new SettingModel(SettingConst.SettingKey.RESET_VALUE));
    }

    /**
     * Appends 14 entries, or 15 on Android 10 (API 29, VERSION_CODES.Q) and later, to the caller's
     * list without clearing it.
     */
    public final void addPlayerSettings(List<SettingModel> settings) {

        settings.add(new SettingModel(SettingConst.SettingKey.FIT_TYPE_STRING));
        settings.add(new SettingModel(SettingConst.SettingKey.AUTO_NEXT_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.CONTINUE_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.SEEK_INTERVAL_STRING));
        settings.add(new SettingModel(SettingConst.SettingKey.SPEED_FLOAT));

        // On devices below Q the entry is left out of the list, but its stored value can still be
        // read through the getters, which do no version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            settings.add(new SettingModel(SettingConst.SettingKey.SYSTEM_FULL_UI_BOOLEAN));
        }

        settings.add(new SettingModel(SettingConst.SettingKey.AUTO_HIDE_CONTROLLER_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.SHOW_REMAIN_TIME_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.PLAY_PREVIEW_UI_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.PLAY_AUTO_ROTATION_BOOLEAN));

        // The popup entries follow the HEADER_PIP entry in this fixed order.
        settings.add(new SettingModel(SettingConst.SettingKey.HEADER_PIP));
        settings.add(new SettingModel(SettingConst.SettingKey.POPUP_HOME_BUTTON_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.POPUP_POSITION_STRING));
        settings.add(new SettingModel(SettingConst.SettingKey.POPUP_WIDTH_STRING));
        settings.add(new SettingModel(SettingConst.SettingKey.POPUP_AUTO_NEXT_BOOLEAN));
    }

    /**
     * Always appends the same four subtitle entries in this order.
     */
    public final void addSubtitleSettings(List<SettingModel> settings) {

        settings.add(new SettingModel(SettingConst.SettingKey.SHOW_SUB_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.SUB_STYLE_STRING));
        settings.add(new SettingModel(SettingConst.SettingKey.SUB_OUTLINE_BOOLEAN));
        settings.add(new SettingModel(SettingConst.SettingKey.SUBTITLE_FONT_SIZE));
    }

    /**
     * Always appends the same five entries, with no device or storage checks.
     */
    public final void addInfoSettings(List<SettingModel> settings) {

        settings.add(new SettingModel(SettingConst.SettingKey.LATEST_VERSION_STRING));
        settings.add(new SettingModel(SettingConst.SettingKey.LICENSE));
        settings.add(new SettingModel(SettingConst.SettingKey.RATING));
        settings.add(new SettingModel(SettingConst.SettingKey.RECOMMEND));
        settings.add(new SettingModel(SettingConst.SettingKey.PRIVACY));
    }

    /**
     * Compares groupName case-insensitively against each group's string resource as loaded through
     * the application context, so the name must be in the language of those resources. Checks run
     * in order and the first match wins; a null or unmatched name falls through to
     * GROUP_NAME_GENERAL, since equalsIgnoreCase returns false for null.
     */
    public final SettingConst.SettingGroup getSettingGroup(String groupName) {

        // Each branch loads its string from this context on every call; no resource text is cached
        // between calls.
        Context context = ReplayApplication.getAppContext();

        if (context.getString(R.string.setting_group_iap).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_IAP;
        } else if (context.getString(R.string.setting_group_player).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_PLAYER;
        } else if (context.getString(R.string.setting_group_subtitle).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_SUBTITLE;
        } else if (context.getString(R.string.setting_group_info).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_INFO;
        } else if (context.getString(R.string.setting_group_dev).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_DEV;
        } else if (context.getString(R.string.setting_group_locale).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_LOCALE;
        } else if (context.getString(R.string.setting_group_decoder).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_DECODER;
        } else if (context.getString(R.string.tab_trend).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_TREND;
        } else if (context.getString(R.string.setting_group_secret).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_SECRET;
        } else if (context.getString(R.string.setting_group_cast).equalsIgnoreCase(groupName)) {
            return SettingConst.SettingGroup.GROUP_NAME_CAST;
        } else {
            return SettingConst.SettingGroup.GROUP_NAME_GENERAL;
        }
    }

    /**
     * Maps a stored constant name to its label by trying each enum's constant names
     * case-insensitively, in the order written; the first match wins, and a null or unknown name
     * returns null, so callers must handle a null label.
     */
    public String getDisplayName(String name) {

        Context context = ReplayApplication.getAppContext();

        if (SettingConst.Direction.LAND.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_land);
        } else if (SettingConst.Direction.PORT.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_port);
        } else if (SettingConst.Direction.AUTO.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_auto);
        } else if (SettingConst.FitType.FULL.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_full);
        } else if (SettingConst.FitType.FORCE.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_force);
        } else if (SettingConst.FitType.FRAME.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_normal);
        } else if (SettingConst.FitType.CROP.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_crop);
        } else if (SettingConst.FitType.R21_9.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_r21_9);
        } else if (SettingConst.FitType.R16_9.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_r16_9);
        } else if (SettingConst.FitType.R4_3.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_r4_3);
        } else if (SettingConst.FitType.R1_1.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_r1_1);
        } else if (SettingConst.SeekInterval.SEC5.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.SeekInterval.SEC10.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.SeekInterval.SEC15.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.SeekInterval.SEC20.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.SeekInterval.SEC25.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.SeekInterval.SEC30.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.SeekInterval.SEC60.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.SeekInterval.SEC90.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.SeekInterval.SEC120.name().equalsIgnoreCase(name)) {
            return SettingConst.SeekInterval.valueOf(name).toNumber() + context.getString(R.string.setting_enum_sec);
        } else if (SettingConst.Position.TOP.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_top);
        } else if (SettingConst.Position.CENTER.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_center);
        } else if (SettingConst.Position.BOTTOM.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_bottom);
        } else if (SettingConst.Width.FRAME.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_popup_auto);
        } else if (SettingConst.Width.SCREEN.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_popup_full);
        } else if (SettingConst.SubStyle.NORMAL.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_sub_normal);
        } else if (SettingConst.SubStyle.BOLD.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_sub_bold);
        } else if (SettingConst.SubStyle.ITALIC.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_sub_italic);
        } else if (SettingConst.SystemThemeMode.DEFAULT.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_theme_default);
        } else if (SettingConst.SystemThemeMode.LIGHT.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_off);
        } else if (SettingConst.SystemThemeMode.DARK.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_on);
        } else if (SettingConst.Language.AR.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.ar);
        } else if (SettingConst.Language.CS.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.cs);
        } else if (SettingConst.Language.DE.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.de);
        } else if (SettingConst.Language.EN.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.en);
        } else if (SettingConst.Language.ES.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.es);
        } else if (SettingConst.Language.FR.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.fr);
        } else if (SettingConst.Language.IN.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.in);
        } else if (SettingConst.Language.IT.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.it);
        } else if (SettingConst.Language.JA.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.ja);
        } else if (SettingConst.Language.KO.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.ko);
        } else if (SettingConst.Language.PT.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.pt);
        } else if (SettingConst.Language.RU.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.ru);
        } else if (SettingConst.Language.TH.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.th);
        } else if (SettingConst.Language.TR.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.tr);
        } else if (SettingConst.Language.VI.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.vi);
        } else if (SettingConst.Language.ZH_CN.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.zh_cn);
        } else if (SettingConst.Language.ZH_TW.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.zh_tw);
        } else if (SettingConst.ExoAudioPref.AUTO.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_exo_auto);
        } else if (SettingConst.ExoAudioPref.ON.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_exo_on);
        } else if (SettingConst.ExoAudioPref.OFF.name().equalsIgnoreCase(name)) {
            return context.getString(R.string.setting_enum_exo_off);
        } else if (SettingConst.DevDecoderType.DEVAUTO.name().equalsIgnoreCase(name)) {
            return "AUTO";
        } else if (SettingConst.DevDecoderType.DEVSW.name().equalsIgnoreCase(name)) {
            return "SW";
        } else {
            // Also reached for null, since every equalsIgnoreCase check above returns false for
            // it.
            return null;
        }
    }

    /**
     * Returns a new list of (constant name, label) pairs for choice-type keys; any other key gets
     * an empty list, and a null key throws NullPointerException because switching on a null enum
     * reference does.
     */
    public List<Pair<String, String>> getOptions(SettingConst.SettingKey key) {
        List<Pair<String, String>> options = new ArrayList<>();
        // Pairs are added in the order written here, not the enums' declaration order; for example
        // SUB_STYLE_STRING lists BOLD before NORMAL.
        switch (key) {
            case SYSTEM_THEME_MODE_STRING:
                // DEFAULT is offered only where the system supports it
                if (ThemeUtil.isSystemDefaultSupported()) {
                    // With system-default support there are three options with DEFAULT first;
                    // without it only DARK and LIGHT are offered, so a stored DEFAULT value then
                    // matches none of the pairs.
                    options.add(new Pair<>(SettingConst.SystemThemeMode.DEFAULT.name(), getDisplayName(SettingConst.SystemThemeMode.DEFAULT.name())));
                    options.add(new Pair<>(SettingConst.SystemThemeMode.DARK.name(), getDisplayName(SettingConst.SystemThemeMode.DARK.name())));
                    options.add(new Pair<>(SettingConst.SystemThemeMode.LIGHT.name(), getDisplayName(SettingConst.SystemThemeMode.LIGHT.name())));
                } else {
                    options.add(new Pair<>(SettingConst.SystemThemeMode.DARK.name(), getDisplayName(SettingConst.SystemThemeMode.DARK.name())));
                    options.add(new Pair<>(SettingConst.SystemThemeMode.LIGHT.name(), getDisplayName(SettingConst.SystemThemeMode.LIGHT.name())));
                }
                break;
            case SCREEN_DIRECTION_STRING:
                // All three direction options use getDisplayName, where AUTO resolves to the
                // Direction label because that branch is tested first.
                options.add(new Pair<>(SettingConst.Direction.AUTO.name(), getDisplayName(SettingConst.Direction.AUTO.name())));
                options.add(new Pair<>(SettingConst.Direction.LAND.name(), getDisplayName(SettingConst.Direction.LAND.name())));
                options.add(new Pair<>(SettingConst.Direction.PORT.name(), getDisplayName(SettingConst.Direction.PORT.name())));
                break;
            case SEEK_INTERVAL_STRING:
                // Nine intervals, ordered from SEC5 to SEC120; each label is built by
                // getDisplayName from the constant's number and the seconds suffix.
                options.add(new Pair<>(SettingConst.SeekInterval.SEC5.name(), getDisplayName(SettingConst.SeekInterval.SEC5.name())));
                options.add(new Pair<>(SettingConst.SeekInterval.SEC10.name(), getDisplayName(SettingConst.SeekInterval.SEC10.name())));
                options.add(new Pair<>(SettingConst.SeekInterval.SEC15.name(), getDisplayName(SettingConst.SeekInterval.SEC15.name())));
                options.add(new Pair<>(SettingConst.SeekInterval.SEC20.name(), getDisplayName(SettingConst.SeekInterval.SEC20.name())));
                options.add(new Pair<>(SettingConst.SeekInterval.SEC25.name(), getDisplayName(SettingConst.SeekInterval.SEC25.name())));
                options.add(new Pair<>(SettingConst.SeekInterval.SEC30.name(), getDisplayName(SettingConst.SeekInterval.SEC30.name())));
                options.add(new Pair<>(SettingConst.SeekInterval.SEC60.name(), getDisplayName(SettingConst.SeekInterval.SEC60.name())));
                options.add(new Pair<>(SettingConst.SeekInterval.SEC90.name(), getDisplayName(SettingConst.SeekInterval.SEC90.name())));
                options.add(new Pair<>(SettingConst.SeekInterval.SEC120.name(), getDisplayName(SettingConst.SeekInterval.SEC120.name())));
                break;
            case POPUP_POSITION_STRING:
                options.add(new Pair<>(SettingConst.Position.TOP.name(), getDisplayName(SettingConst.Position.TOP.name())));
                options.add(new Pair<>(SettingConst.Position.CENTER.name(), getDisplayName(SettingConst.Position.CENTER.name())));
                options.add(new Pair<>(SettingConst.Position.BOTTOM.name(), getDisplayName(SettingConst.Position.BOTTOM.name())));
                break;
            case POPUP_WIDTH_STRING:
                // Width.FRAME reads setting_enum_popup_auto directly because
                // getDisplayName("FRAME") matches FitType.FRAME first and would return the normal
                // fit label.
                options.add(new Pair<>(SettingConst.Width.FRAME.name(), ReplayApplication.getAppContext().getString(R.string.setting_enum_popup_auto)));
                options.add(new Pair<>(SettingConst.Width.SCREEN.name(), getDisplayName(SettingConst.Width.SCREEN.name())));
                break;
            case FIT_TYPE_STRING:
                // Eight fit types, each with a label from its own string resource in
                // getDisplayName.
                options.add(new Pair<>(SettingConst.FitType.FULL.name(), getDisplayName(SettingConst.FitType.FULL.name())));
                options.add(new Pair<>(SettingConst.FitType.FORCE.name(), getDisplayName(SettingConst.FitType.FORCE.name())));
                options.add(new Pair<>(SettingConst.FitType.FRAME.name(), getDisplayName(SettingConst.FitType.FRAME.name())));
                options.add(new Pair<>(SettingConst.FitType.CROP.name(), getDisplayName(SettingConst.FitType.CROP.name())));
                options.add(new Pair<>(SettingConst.FitType.R21_9.name(), getDisplayName(SettingConst.FitType.R21_9.name())));
                options.add(new Pair<>(SettingConst.FitType.R16_9.name(), getDisplayName(SettingConst.FitType.R16_9.name())));
                options.add(new Pair<>(SettingConst.FitType.R4_3.name(), getDisplayName(SettingConst.FitType.R4_3.name())));
                options.add(new Pair<>(SettingConst.FitType.R1_1.name(), getDisplayName(SettingConst.FitType.R1_1.name())));
                break;
            case SUB_STYLE_STRING:
                options.add(new Pair<>(SettingConst.SubStyle.BOLD.name(), getDisplayName(SettingConst.SubStyle.BOLD.name())));
                options.add(new Pair<>(SettingConst.SubStyle.NORMAL.name(), getDisplayName(SettingConst.SubStyle.NORMAL.name())));
                options.add(new Pair<>(SettingConst.SubStyle.ITALIC.name(), getDisplayName(SettingConst.SubStyle.ITALIC.name())));
                break;
            case USER_LANG_STRING:
                // Seventeen languages in a fixed order that starts with IN and is not alphabetical
                // by constant; every one has its own branch in getDisplayName.
                options.add(new Pair<>(SettingConst.Language.IN.name(), getDisplayName(SettingConst.Language.IN.name())));
                options.add(new Pair<>(SettingConst.Language.CS.name(), getDisplayName(SettingConst.Language.CS.name())));
                options.add(new Pair<>(SettingConst.Language.DE.name(), getDisplayName(SettingConst.Language.DE.name())));
                options.add(new Pair<>(SettingConst.Language.EN.name(), getDisplayName(SettingConst.Language.EN.name())));
                options.add(new Pair<>(SettingConst.Language.ES.name(), getDisplayName(SettingConst.Language.ES.name())));
                options.add(new Pair<>(SettingConst.Language.FR.name(), getDisplayName(SettingConst.Language.FR.name())));
                options.add(new Pair<>(SettingConst.Language.IT.name(), getDisplayName(SettingConst.Language.IT.name())));
                options.add(new Pair<>(SettingConst.Language.PT.name(), getDisplayName(SettingConst.Language.PT.name())));
                options.add(new Pair<>(SettingConst.Language.VI.name(), getDisplayName(SettingConst.Language.VI.name())));
                options.add(new Pair<>(SettingConst.Language.TR.name(), getDisplayName(SettingConst.Language.TR.name())));
                options.add(new Pair<>(SettingConst.Language.RU.name(), getDisplayName(SettingConst.Language.RU.name())));
                options.add(new Pair<>(SettingConst.Language.AR.name(), getDisplayName(SettingConst.Language.AR.name())));
                options.add(new Pair<>(SettingConst.Language.TH.name(), getDisplayName(SettingConst.Language.TH.name())));
                options.add(new Pair<>(SettingConst.Language.KO.name(), getDisplayName(SettingConst.Language.KO.name())));
                options.add(new Pair<>(SettingConst.Language.JA.name(), getDisplayName(SettingConst.Language.JA.name())));
                options.add(new Pair<>(SettingConst.Language.ZH_CN.name(), getDisplayName(SettingConst.Language.ZH_CN.name())));
                options.add(new Pair<>(SettingConst.Language.ZH_TW.name(), getDisplayName(SettingConst.Language.ZH_TW.name())));
                break;
            case DECODER_EXO_PREFER_STRING:
                // The AUTO label is read directly because getDisplayName("AUTO") returns the
                // Direction label instead of the exo one.
                options.add(new Pair<>(SettingConst.ExoAudioPref.AUTO.name(), ReplayApplication.getAppContext().getString(R.string.setting_enum_exo_auto)));
                options.add(new Pair<>(SettingConst.ExoAudioPref.ON.name(),  getDisplayName(SettingConst.ExoAudioPref.ON.name())));
                options.add(new Pair<>(SettingConst.ExoAudioPref.OFF.name(), getDisplayName(SettingConst.ExoAudioPref.OFF.name())));
                break;
            case DEV_DECODER_TYPE_STRING:
                // Labels here are the literal AUTO and SW strings from getDisplayName, not
                // localized text.
                options.add(new Pair<>(SettingConst.DevDecoderType.DEVAUTO.name(), getDisplayName(SettingConst.DevDecoderType.DEVAUTO.name())));
                options.add(new Pair<>(SettingConst.DevDecoderType.DEVSW.name(),  getDisplayName(SettingConst.DevDecoderType.DEVSW.name())));
                break;
        }

        // Empty for keys without a case above, such as the boolean and header keys.
        return options;
    }
}
