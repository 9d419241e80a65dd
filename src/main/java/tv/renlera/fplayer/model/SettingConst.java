/*
 * Constants for the settings: the keys, the groups, the kinds of row, one enum of choices per
 * setting, and the subtitle lift limit. A choice is stored as its name, so renaming a constant
 * breaks any value saved under the old name, and a saved name no longer listed makes Enum.valueOf
 * throw. Reordering or adding constants leaves stored values unchanged.
 */
package tv.renlera.fplayer.model;

/**
 * The names of the settings and of the choices they take; a choice is stored as its constant's
 * name.
 */
public final class SettingConst {
    /** The highest subtitle lift above the bottom edge. */
    public static final int SUBTITLE_LOCATION_MAX = 100;

    /**
     * Private, so the class is never instantiated and only groups its constants.
     */
    private SettingConst() {
    }

    public enum SettingKey {
        NETWORK_LTE_BOOLEAN,
        HIDE_INTERNAL_NOMEDIA_BOOLEAN,
        HIDE_EXTERNAL_NOMEDIA_BOOLEAN,
        SHOW_LOCAL_THUMB_BOOLEAN,
        HEADER_EXTERNAL_CODEC,
        CODEC_BOOLEAN,
        CODEC_GUIDE,
        HEADER_RESET,
        DEL_HISTORY_THUMB,
        RESET_VALUE,
        FIT_TYPE_STRING,
        AUTO_NEXT_BOOLEAN,
        CONTINUE_BOOLEAN,
        SEEK_INTERVAL_STRING,
        SPEED_FLOAT,
        SYSTEM_FULL_UI_BOOLEAN,
        AUTO_HIDE_CONTROLLER_BOOLEAN,
        SHOW_REMAIN_TIME_BOOLEAN,
        PLAY_PREVIEW_UI_BOOLEAN,
        PLAY_AUTO_ROTATION_BOOLEAN,
        HEADER_PIP,
        POPUP_HOME_BUTTON_BOOLEAN,
        POPUP_POSITION_STRING,
        POPUP_WIDTH_STRING,
        POPUP_AUTO_NEXT_BOOLEAN,
        SHOW_SUB_BOOLEAN,
        SUB_OUTLINE_BOOLEAN,
        SUB_STYLE_STRING,
        SUBTITLE_ALIGN_INT,
        SUBTITLE_FONT_SIZE,
        SYSTEM_THEME_MODE_STRING,
        SCREEN_DIRECTION_STRING,
        LATEST_VERSION_STRING,
        HOMEPAGE,
        LICENSE,
        PRIVACY,
        RATING,
        RECOMMEND,
        TRANSLATION_PARTICIPATION,
        TRANSLATION_CONTRIBUTORS,
        DEV_ENABLE_OPENGL_RENDER_BOOLEAN,
        DEV_DECODER_TYPE_STRING,
        DEV_ADOPT_TYPE_BOOLEAN,
        DEV_REVIEW_RESET,
        DEV_WEB_FOLDER_SET,
        USER_LANG_STRING,
        DECODER_EXO_PREFER_STRING,
        DECODER_EXO_FIRST_BOOLEAN,
        TREND_SHOW_HOME_MENU_BOOLEAN,
        SECRET_PASSWORD,
        CAST_SUBTITLE
    }

    public enum SettingGroup {
        GROUP_NAME_GENERAL,
        GROUP_NAME_PLAYER,
        GROUP_NAME_SUBTITLE,
        GROUP_NAME_INFO,
        GROUP_NAME_IAP,
        GROUP_NAME_DEV,
        GROUP_NAME_LOCALE,
        GROUP_NAME_DECODER,
        GROUP_NAME_TREND,
        GROUP_NAME_SECRET,
        GROUP_NAME_CAST
    }

    public enum ViewType {
        CHECK,
        SELECT,
        NORMAL,
        VERSION,
        HEADER
    }

    public enum Direction {
        AUTO,
        LAND,
        PORT
    }

    public enum FitType {
        FULL,
        FORCE,
        FRAME,
        CROP,
        R21_9,
        R16_9,
        R4_3,
        R1_1
    }

    /**
     * Each interval carries its length in seconds, read with toNumber: SEC90 gives 90. Only the
     * name SEC90 is stored, so the number can change without touching saved settings.
     */
    public enum SeekInterval {
        SEC5(5),
        SEC10(10),
        SEC15(15),
        SEC20(20),
        SEC25(25),
        SEC30(30),
        SEC60(60),
        SEC90(90),
        SEC120(120);

        private final int seconds;

        SeekInterval(int seconds) {
            this.seconds = seconds;
        }

        public int toNumber() {
            return seconds;
        }
    }

    public enum Position {
        TOP,
        CENTER,
        BOTTOM
    }

    public enum Width {
        FRAME,
        SCREEN
    }

    public enum SubStyle {
        NORMAL,
        BOLD,
        ITALIC
    }

    public enum SystemThemeMode {
        DEFAULT,
        LIGHT,
        DARK
    }

    public enum Language {
        AR, CS, DE, EN, ES, FR, IN, IT, JA, KO, PT, RU, TH, TR, VI, ZH_CN, ZH_TW
    }

    public enum ExoAudioPref {
        AUTO,
        ON,
        OFF
    }

    public enum DevDecoderType {
        DEVAUTO,
        DEVSW
    }
}
