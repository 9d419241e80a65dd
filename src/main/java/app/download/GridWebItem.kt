package app.download

/**
 * Plain value holder; equality and hashing cover all three fields.
 */
data class GridWebItem(
    val isDefaultType: Boolean,
    val webName: String,
    val webUrl: String)
