package tv.renlera.replay.trends.data.model

/**
 * One video of a trend chart: its YouTube id, texts, thumbnail, and its rank now and before.
 */
data class TrendItem(
    val videoId: String,
    val title: String? = null,
    val channelTitle: String? = null,
    val thumbUrl: String? = null,
    val rank: Int? = null,
    val previousRank: Int? = null,
    val format: String? = null,
    val duration: Long? = null
) : java.io.Serializable
