package tv.renlera.fplayer.model;

import java.util.Locale;

/**
 * One setting: where it is stored and its value before the user sets one. The key's suffix tells
 * its type (_BOOLEAN, _STRING, _INT, _FLOAT); keys without one are rows that only act.
 */
public class SettingModel {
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
                return true;
            default:
                return key.name().endsWith("_BOOLEAN") ? Boolean.FALSE : null;
        }
    }
}
