package trend.player

import tv.renlera.replay.trends.data.model.TrendItem

/**
 * The trend videos in the order they play, which is the shuffled list when one is given, and the
 * one playing now.
 */
class Playlist(startItem: TrendItem, items: ArrayList<TrendItem>, shuffled: ArrayList<TrendItem>?) {
    private val order: ArrayList<TrendItem> = if (shuffled.isNullOrEmpty()) items else shuffled
    private var current: TrendItem = startItem

    private fun index() = order.indexOfFirst { it.videoId == current.videoId }

    fun getCurrent(): TrendItem = current

    fun setCurrent(item: TrendItem) {
        current = item
    }

    fun isFirst(): Boolean = index() <= 0

    fun isLast(): Boolean = index() == order.size - 1

    /** The item after the current one, or null at the end; an item not in the list goes to the first. */
    fun getNext(): TrendItem? = order.getOrNull(index() + 1)

    /** The item before the current one, or null at the start. */
    fun getPrevious(): TrendItem? = index().let { if (it > 0) order[it - 1] else null }

    fun getFirst(): TrendItem? = order.firstOrNull()

    fun getItemAt(index: Int): TrendItem? = order.getOrNull(index)

    fun findById(videoId: String): TrendItem? = order.firstOrNull { it.videoId == videoId }

    /** The whole list, to play again, once the first item plays; null elsewhere. */
    fun getStartList(): ArrayList<TrendItem>? = if (isFirst()) order else null

    /** The whole list, to play again, once the last item plays; null elsewhere. */
    fun getEndList(): ArrayList<TrendItem>? = if (isLast()) order else null
}
