/*
 * Bundles a trend item to play with its playlist and an initial favorite state.
 */
package app.main

import tv.renlera.replay.trends.data.model.TrendItem

data class TrendPlayRequestItem(val playItem: TrendItem,
                                val playlist: List<TrendItem>,
                                val defaultFavoriteState : Boolean)
