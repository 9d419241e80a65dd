/*
 * Four view kinds, pairing history and search with local and trend variants.
 */
package app.main

enum class ViewKind {
    VIEW_HISTORY_LOCAL, VIEW_HISTORY_TREND, VIEW_SEARCH_LOCAL, VIEW_SEARCH_TREND
}
