/*
 * Pairs a Region with a mutable selected flag for the trend region list.
 */
package app.shared

data class TrendRegionItem(val region: Region, var selected: Boolean)
