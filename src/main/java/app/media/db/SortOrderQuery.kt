/*
 * Bundles a listing's folder, server, view type and sort choice. listType defaults to LIST_VIDEO.
 */
package app.media.db

data class SortOrderQuery(
    val folderPath:String?, val folderType:String,
    val networkServerId:Long?, val viewType: LibraryType,
    val orderName: SortOrder, val isAsc:Boolean,
    val listType: ListType = ListType.LIST_VIDEO
)
