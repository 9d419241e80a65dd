/*
 * Describes one entry of the settings list from its SettingKey alone: every answer is worked out
 * from the enum constant, by its name or by a switch, with no other state. getPrefKey gives the
 * preference name the value is stored under, and getDefaultValue gives the value read before the
 * user chooses one. getViewType picks how the row is drawn, and displayNameText and
 * displayDetailText turn nameRes and detailRes into text through the application context. A key
 * added to the enum needs a case in nameRes before its title can be shown, and its suffix decides
 * its default and row kind unless a switch names it.
 */
package tv.renlera.fplayer.model;

import java.util.Locale;

import tv.renlera.allformat.player.R;
import tv.renlera.replay.ReplayApplication;

/**
 * One setting: where it is stored and its value before the user sets one. The key's suffix tells
 * its type (_BOOLEAN, _STRING, _INT, _FLOAT); keys without one are rows that only act.
 */
public class SettingModel {
    /**
     * The only state; it is final, so a model always describes the key it was built with.
     */
    private final SettingConst.SettingKey key;

    public SettingModel(SettingConst.SettingKey key) {
        this.key = key;
    }

    public SettingConst.SettingKey getKeyType() {
        return key;
    }

    public String getPrefKey() {
        return key.name().toLowerCase(Locale.US);
    }

    public Object getDefaultValue() {
        // Keys named here get a fixed default; string choices default to the name() of an enum
        // constant rather than to the constant itself.
        switch (key) {
            case FIT_TYPE_STRING:
                return SettingConst.FitType.FULL.name();
            case SEEK_INTERVAL_STRING:
                return SettingConst.SeekInterval.SEC10.name();
            case SPEED_FLOAT:
                return 1.0f;
            case POPUP_POSITION_STRING:
                return SettingConst.Position.BOTTOM.name();
            case POPUP_WIDTH_STRING:
                return SettingConst.Width.FRAME.name();
            case SUB_STYLE_STRING:
                return SettingConst.SubStyle.NORMAL.name();
            case SUBTITLE_ALIGN_INT:
                return 1;
            case SUBTITLE_FONT_SIZE:
                // This key has no type suffix, yet its default is a Float, so getViewType gives it
                // a plain row.
                return 20f;
            case SYSTEM_THEME_MODE_STRING:
                return SettingConst.SystemThemeMode.DARK.name();
            case DEV_DECODER_TYPE_STRING:
                return SettingConst.DevDecoderType.DEVAUTO.name();
            case DECODER_EXO_PREFER_STRING:
                return SettingConst.ExoAudioPref.AUTO.name();
            case USER_LANG_STRING:
                return SettingConst.Language.EN.name();
            case LATEST_VERSION_STRING:
                return "";
            case AUTO_NEXT_BOOLEAN:
            case CONTINUE_BOOLEAN:
            case AUTO_HIDE_CONTROLLER_BOOLEAN:
            case POPUP_AUTO_NEXT_BOOLEAN:
            case POPUP_HOME_BUTTON_BOOLEAN:
            case SHOW_SUB_BOOLEAN:
            case SUB_OUTLINE_BOOLEAN:
            case SHOW_LOCAL_THUMB_BOOLEAN:
            case HIDE_INTERNAL_NOMEDIA_BOOLEAN:
            case HIDE_EXTERNAL_NOMEDIA_BOOLEAN:
            case PLAY_PREVIEW_UI_BOOLEAN:
            case TREND_SHOW_HOME_MENU_BOOLEAN:
            case DECODER_EXO_FIRST_BOOLEAN:
                // Every key in this group defaults to on, with one case returning the boxed true
                // for all of them.
                return true;
            default:
                // Any other _BOOLEAN key defaults to off, for example NETWORK_LTE_BOOLEAN or
                // CODEC_BOOLEAN; any other key, such as SCREEN_DIRECTION_STRING or an action row
                // like RESET_VALUE, has no default and gives null, so callers must handle null.
                return key.name().endsWith("_BOOLEAN") ? Boolean.FALSE : null;
        }
    }

    /**
     * How the settings list shows this row: HEADER_ keys are section titles, the version row has
     * its own, switches for _BOOLEAN keys (the codec row only shows its state and opens the codec
     * picker), a list of choices for _STRING keys, and a plain row for the others.
     */
    public SettingConst.ViewType getViewType() {
        if (key.name().startsWith("HEADER_")) {
            return SettingConst.ViewType.HEADER;
        } else if (key == SettingConst.SettingKey.LATEST_VERSION_STRING) {
            return SettingConst.ViewType.VERSION;
        } else if (key == SettingConst.SettingKey.CODEC_BOOLEAN) {
            return SettingConst.ViewType.NORMAL;
        } else if (key.name().endsWith("_BOOLEAN")) {
            return SettingConst.ViewType.CHECK;
        } else if (key.name().endsWith("_STRING")) {
            return SettingConst.ViewType.SELECT;
        }
        // _INT and _FLOAT keys, keys with no suffix such as SUBTITLE_FONT_SIZE, and action rows
        // like RESET_VALUE all end here.
        return SettingConst.ViewType.NORMAL;
    }

    /** The row's title in the language the app shows. */
    public String displayNameText() {
        // Throws IllegalStateException through nameRes for a key with no title, so every key shown
        // in the list needs a case there.
        return ReplayApplication.getAppContext().getString(nameRes());
    }

    /** The line under the row's title, or null for rows that have none. */
    public String displayDetailText() {
        int res = detailRes();
        // 0 stands for no detail: Android never gives a resource the id 0, so it cannot clash with
        // a real string.
        return res == 0 ? null : ReplayApplication.getAppContext().getString(res);
    }

    /**
     * Maps each key to its title string resource; the resource names follow the lower-cased key,
     * as in getPrefKey, but are listed by hand and must be added with each new key.
     */
    private int nameRes() {
        switch (key) {
            case NETWORK_LTE_BOOLEAN:
                return R.string.setting_network_lte_boolean;
            case HIDE_INTERNAL_NOMEDIA_BOOLEAN:
                return R.string.setting_hide_internal_nomedia_boolean;
            case HIDE_EXTERNAL_NOMEDIA_BOOLEAN:
                return R.string.setting_hide_external_nomedia_boolean;
            case SHOW_LOCAL_THUMB_BOOLEAN:
                return R.string.setting_show_local_thumb_boolean;
            case HEADER_EXTERNAL_CODEC:
                return R.string.setting_header_external_codec;
            case CODEC_BOOLEAN:
                return R.string.setting_codec_boolean;
            case CODEC_GUIDE:
                return R.string.setting_codec_guide;
            case HEADER_RESET:
                return R.string.setting_header_reset;
            case DEL_HISTORY_THUMB:
                return R.string.setting_del_history_thumb;
            case RESET_VALUE:
                return R.string.setting_reset_value;
            case FIT_TYPE_STRING:
                return R.string.setting_fit_type_string;
            case AUTO_NEXT_BOOLEAN:
                return R.string.setting_auto_next_boolean;
            case CONTINUE_BOOLEAN:
                return R.string.setting_continue_boolean;
            case SEEK_INTERVAL_STRING:
                return R.string.setting_seek_interval_string;
            case SPEED_FLOAT:
                return R.string.setting_speed_float;
            case SYSTEM_FULL_UI_BOOLEAN:
                return R.string.setting_system_full_ui_boolean;
            case AUTO_HIDE_CONTROLLER_BOOLEAN:
                return R.string.setting_auto_hide_controller_boolean;
            case SHOW_REMAIN_TIME_BOOLEAN:
                return R.string.setting_show_remain_time_boolean;
            case PLAY_PREVIEW_UI_BOOLEAN:
                return R.string.setting_play_preview_ui_boolean;
            case PLAY_AUTO_ROTATION_BOOLEAN:
                return R.string.setting_play_auto_rotation_boolean;
            case HEADER_PIP:
                return R.string.setting_header_pip;
            case POPUP_HOME_BUTTON_BOOLEAN:
                return R.string.setting_popup_home_button_boolean;
            case POPUP_POSITION_STRING:
                return R.string.setting_popup_position_string;
            case POPUP_WIDTH_STRING:
                return R.string.setting_popup_width_string;
            case POPUP_AUTO_NEXT_BOOLEAN:
                return R.string.setting_popup_auto_next_boolean;
            case SHOW_SUB_BOOLEAN:
                return R.string.setting_show_sub_boolean;
            case SUB_OUTLINE_BOOLEAN:
                return R.string.setting_sub_outline_boolean;
            case SUB_STYLE_STRING:
                return R.string.setting_sub_style_string;
            case SUBTITLE_ALIGN_INT:
                return R.string.setting_subtitle_align_int;
            case SUBTITLE_FONT_SIZE:
                return R.string.setting_subtitle_font_size;
            case SYSTEM_THEME_MODE_STRING:
                return R.string.setting_system_theme_mode_string;
            case SCREEN_DIRECTION_STRING:
                return R.string.setting_screen_direction_string;
            case LATEST_VERSION_STRING:
                return R.string.setting_latest_version_string;
            case HOMEPAGE:
                return R.string.setting_homepage;
            case LICENSE:
                return R.string.setting_license;
            case PRIVACY:
                return R.string.setting_privacy;
            case RATING:
                return R.string.setting_rating;
            case RECOMMEND:
                return R.string.setting_recommend;
            case TRANSLATION_PARTICIPATION:
                return R.string.setting_translation_participation;
            case TRANSLATION_CONTRIBUTORS:
                return R.string.setting_translation_contributors;
            case DEV_ENABLE_OPENGL_RENDER_BOOLEAN:
                return R.string.setting_dev_enable_opengl_render_boolean;
            case DEV_DECODER_TYPE_STRING:
                return R.string.setting_dev_decoder_type_string;
            case DEV_ADOPT_TYPE_BOOLEAN:
                return R.string.setting_dev_adopt_type_boolean;
            case DEV_REVIEW_RESET:
                return R.string.setting_dev_review_reset;
            case DEV_WEB_FOLDER_SET:
                return R.string.setting_dev_web_folder_set;
            case USER_LANG_STRING:
                return R.string.setting_user_lang_string;
            case DECODER_EXO_PREFER_STRING:
                return R.string.setting_decoder_exo_prefer_string;
            case DECODER_EXO_FIRST_BOOLEAN:
                return R.string.setting_decoder_exo_first_boolean;
            case TREND_SHOW_HOME_MENU_BOOLEAN:
                return R.string.setting_trend_show_home_menu_boolean;
            case SECRET_PASSWORD:
                return R.string.setting_secret_password;
            case CAST_SUBTITLE:
                return R.string.setting_cast_subtitle;
            default:
                // Failing here makes a key left out of this switch show up the first time its
                // title is asked for, rather than as a blank title.
                throw new IllegalStateException("No title for " + key);
        }
    }

    /**
     * Only the keys listed here have a line under the title; every other key gets 0, which
     * displayDetailText turns into null.
     */
    private int detailRes() {
        switch (key) {
            case HIDE_INTERNAL_NOMEDIA_BOOLEAN:
                return R.string.setting_hide_internal_nomedia_boolean_desc;
            case HIDE_EXTERNAL_NOMEDIA_BOOLEAN:
                return R.string.setting_hide_external_nomedia_boolean_desc;
            case CODEC_GUIDE:
                return R.string.setting_codec_guide_desc;
            case DEL_HISTORY_THUMB:
                return R.string.setting_del_history_thumb_desc;
            case RESET_VALUE:
                return R.string.setting_reset_value_desc;
            case SYSTEM_FULL_UI_BOOLEAN:
                return R.string.setting_system_full_ui_boolean_desc;
            case DECODER_EXO_FIRST_BOOLEAN:
                return R.string.setting_decoder_exo_first_boolean_desc;
            case SECRET_PASSWORD:
                return R.string.setting_secret_password_desc;
            default:
                return 0;
        }
    }
}
