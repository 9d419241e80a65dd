/*
 * Holds one web entry's name, address and default flag behind read-only getter methods.
 */
package app.download

data class GridWebItem(
    private val isDefaultType: Boolean,
    private val webName: String,
    private val webUrl: String) {
    fun isDefaultType() = isDefaultType
    fun getWebName() = webName
    fun getWebUrl() = webUrl
}
