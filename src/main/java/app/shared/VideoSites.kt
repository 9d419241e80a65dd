/*
 * Builds a new map on each call, from a short site key to that site's home URL.
 */
package app.shared

class VideoSites {
    companion object {
        fun getVideoSites(): HashMap<String, String> {
            val map = HashMap<String, String>()
            map["imdb"] = "https://imdb.com"
            map["dailymotion"] = "https://dailymotion.com"
            return map
        }
    }
}
