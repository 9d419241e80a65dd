package app.shared

/** The name of a region as the region lists show it. */
interface RegionLabel {
    fun label(): String
}
