/*
 * Three kinds of media list: video, image and audio.
 */
package app.media.db

enum class ListType{
    LIST_VIDEO, LIST_IMAGE, LIST_AUDIO,
}
