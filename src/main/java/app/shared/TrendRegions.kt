/*
 * Keeps the user's trend regions in preferences as a "|"-joined string of Region names and turns
 * that string into lists for display. getSelectedRegions reads the string or falls back to
 * defaults. buildRegionItems and mergeSelection put the selected items first and append every
 * other region, unselected, in enum order. saveSelection writes the selected names back and
 * reports whether the string changed.
 */
package app.shared

import app.fileutil.SubtitleText
import logging.Logger
import app.settings.labels.Preferences

class TrendRegions {
    companion object {
        val EMPTY_STRING = ""

        /**
         * With nothing stored, the defaults are GLOBAL, KR, US and GB, with the preferred region
         * moved or added to the front. A preferred US gives US, GLOBAL, KR, GB; a preferred FR
         * gives FR, GLOBAL, KR, US, GB.
         */
        fun getSelectedRegions(): ArrayList<Region> {
            val regionCodes = loadRegionCodes()


            val list: ArrayList<Region> = if (regionCodes.isEmpty()) {
                // default regions, led by the preferred region if there is one
                arrayListOf(
                    Region.GLOBAL, Region.KR, Region.US, Region.GB
                ).apply {
                    val preferRegion = loadSavedRegion()
                    if (preferRegion != null) {
                        if (contains(preferRegion)) {
                            remove(preferRegion)
                        }
                        add(0, preferRegion)
                    }
                }
            } else {
                val codeArray = regionCodes.split("|")
                arrayListOf<Region>().apply {
                    for (code in codeArray) {
                        // valueOf throws IllegalArgumentException for a name not in Region, and
                        // nothing here catches it.
                        val r = Region.valueOf(code)
                        if(r!= null)
                            add(r)
                    }
                }
            }
            return list
        }

        /**
         * Selected regions come first in stored order, all marked true, followed by every
         * remaining region in declaration order.
         */
        fun buildRegionItems(): ArrayList<TrendRegionItem> {
            val resultList = arrayListOf<TrendRegionItem>()
            val regionsList = Region.values()
            val selectedRegions = getSelectedRegions()
            for (s in selectedRegions) {
                resultList.add(TrendRegionItem(s, true))
            }
            for (r in regionsList) {
                if (!selectedRegions.contains(r)) {
                    resultList.add(TrendRegionItem(r, false))
                }
            }
            return resultList
        }

        /**
         * Any exception from the lookup or from valueOf yields null, so an unknown or missing
         * preference counts as no preference.
         */
        fun loadSavedRegion(): Region? {
            return try {
                Region.valueOf(SubtitleText.getPreferredRegion())
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Keeps the given items and their selected flags unchanged, duplicates included, then
         * appends each region not among them as unselected.
         */
        fun mergeSelection(selectedRegionItems: List<TrendRegionItem>): ArrayList<TrendRegionItem> {
            val regionsList = Region.values()
            val selectedRegions: MutableList<Region> = mutableListOf()
            val resultList = arrayListOf<TrendRegionItem>()
            
            selectedRegionItems.forEach {
                selectedRegions.add(it.region)
                resultList.add(it)
            }

            regionsList.forEach {
                if(!selectedRegions.contains(it)) {
                    resultList.add(TrendRegionItem(it, false))
                }
            }
            return resultList
        }

        fun saveSelection(updateRegionItems: List<TrendRegionItem>): Boolean {
            val oldPrefString = loadRegionCodes()
            val list: MutableList<String> = mutableListOf()
            val updatedList = updateRegionItems.filter { it.selected }
            // Only the first 11 selected items are kept, in list order; with KR and US selected
            // the result is "KR|US".
            updatedList.take(11).forEach({
                list.add(it.region.name)
            })
            val willSavePrefString = list.joinToString("|")
            // An empty selection stores an empty string, which getSelectedRegions treats as the
            // defaults on the next read.
            if (willSavePrefString.isNotEmpty()) {
                Logger.debug("willSavePrefString = "+willSavePrefString)
                Preferences.putString(Preferences.TREND_REGION_CODES, willSavePrefString)

            } else {
                Preferences.putString(Preferences.TREND_REGION_CODES, EMPTY_STRING)
            }
            // True only when the new string differs from the one read before writing.
            return oldPrefString != willSavePrefString
        }

        fun loadRegionCodes(): String {
            return Preferences.getString(Preferences.TREND_REGION_CODES, EMPTY_STRING)
        }
    }
}
