/*
 * Lists the menu actions as one flat enum with no data or behaviour.
 */
package app.main

enum class MenuAction {
    MENU_CLOSE,
    MENU_GUIDE,
    MENU_VIEW_RECENT,
    MENU_VIEW_HISTORY,
    MENU_VIEW_HOME,
    MENU_SEARCH_LOCAL,
    MENU_SEARCH_TREND,

    /**
     * The blank-line groups are visual only, and adding a constant anywhere shifts the ordinals of
     * every constant after it.
     */
    MENU_STORAGE_ALL,
    MENU_STORAGE_SECRET,
    MENU_STORAGE_INTERNAL,
    MENU_STORAGE_EXTERNAL,
    MENU_STORAGE_CAMERA,
    MENU_STORAGE_OUTPUT,
    MENU_STORAGE_OTG,

    MENU_TREND_TOP,
    MENU_TREND_FAVORITE,

    MENU_NETWORK_LIST,
    MENU_NETWORK_ADD,
    MENU_NETWORK_STREAM
}
