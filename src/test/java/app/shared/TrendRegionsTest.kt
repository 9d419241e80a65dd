/*
 * Checks TrendRegions: the default selection under a KR locale, a changed selection read back
 * after saving, and the cap on how many regions are kept.
 */
package app.shared

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TrendRegionsTest {

    @Test
    @Config(qualifiers = "en-rKR")
    fun theDefaultListLeadsWithTheAppsRegionAndASavedSelectionReadsBack() {
        assertEquals(listOf(Region.KR, Region.GLOBAL, Region.US, Region.GB), TrendRegions.getSelectedRegions())

        val items = TrendRegions.buildRegionItems()
        // buildRegionItems offers one item for every Region value.
        assertEquals(Region.values().size, items.size)
        items.first { it.region == Region.GLOBAL }.selected = false
        items.first { it.region == Region.BR }.selected = true
        assertTrue(TrendRegions.saveSelection(items))
        assertEquals(listOf(Region.KR, Region.US, Region.GB, Region.BR), TrendRegions.getSelectedRegions())
        // Saving a selection equal to the stored one returns false.
        assertFalse(TrendRegions.saveSelection(TrendRegions.buildRegionItems()))
    }

    @Test
    fun atMostElevenRegionsAreKept() {
        TrendRegions.saveSelection(Region.values().map { TrendRegionItem(it, true) })
        // With every region selected, the first 11 in declaration order are kept.
        assertEquals(Region.values().take(11), TrendRegions.getSelectedRegions())
    }
}
