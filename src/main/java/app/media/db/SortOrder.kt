/*
 * Ways to sort a list, each with a lowercase label.
 */
package app.media.db

enum class SortOrder(val label: String) {
    NONE("none"), NAME("name"), DATE("date"), SIZE("size")
}
