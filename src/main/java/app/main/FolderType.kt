/*
 * Kinds of folder request carried by FolderRequestItem and PlayRequestItem, where RF_NONE is
 * PlayRequestItem's default.
 */
package app.main

enum class FolderType {
    RF_NONE,
    RF_DEVICE_ALL,
    RF_INTERNAL_ALL,
    RF_EXTERNAL_ALL,
    RF_SECRET_ALL,
    RF_RECENT,
    RF_FOLDER,
    RF_CAMERA,
    RF_HISTORY,
    RF_SEARCH,
    RF_OUT_V,
    RF_OUT_I,
    RF_OUT_A,
    RF_STREAM_URL
}
