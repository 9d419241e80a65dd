/*
 * Names the three actions a file sheet can report to its caller.
 */
package app.ui.sheet

enum class ItemAction {
    VIEW,
    DELETE,
    SHARE

}
