/*
 * Origins of media, each with an integer code; the codes run 0 to 8, then skip to 10.
 */
package app.media.db

enum class MediaSource(val code: Int) {
    DCIM(0), DEVICE(1), SDCARD(2), NETWORK(3), OUTPUT(4), OTG(5), IMAGE(6), GIF(7), AUDIO(8), URL(10)
}
